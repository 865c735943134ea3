package com.belvira.cn.bean;

/** IM types 6 and 7: a video-call request was withdrawn or turned down. */
public class CallReqeustCancelEvent {
}
