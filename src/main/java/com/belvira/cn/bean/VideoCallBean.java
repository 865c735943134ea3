package com.belvira.cn.bean;

import java.io.Serializable;

/** A call I asked for: its room and the member called. */
public class VideoCallBean implements Serializable {
    private int roomId;
    private String nickname;
    private String photo;

    public int getRoomId() {
        return roomId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }
}
