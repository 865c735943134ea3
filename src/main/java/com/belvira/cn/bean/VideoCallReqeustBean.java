package com.belvira.cn.bean;

import java.io.Serializable;

/** IM type 4: a video call offered to me, handed to the receive screen. */
public class VideoCallReqeustBean implements Serializable {
}
