package com.belvira.cn.bean;

import java.io.Serializable;

/** The room of a call I accepted. */
public class VideoCallAgreeBean implements Serializable {
    private int roomId;

    public int getRoomId() {
        return roomId;
    }
}
