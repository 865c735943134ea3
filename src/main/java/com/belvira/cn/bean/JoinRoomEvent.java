package com.belvira.cn.bean;

/** IM type 5: someone entered the live room. */
public class JoinRoomEvent {
}
