package com.belvira.cn.bean;

import java.io.Serializable;

/** IM type 4: a video call offered to me, handed to the receive screen. */
public class VideoCallReqeustBean implements Serializable {
    private int roomId;
    private String memberId;
    private String nickname;
    private String photo;

    public int getRoomId() {
        return roomId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }
}
