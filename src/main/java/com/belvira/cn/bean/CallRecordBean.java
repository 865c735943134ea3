package com.belvira.cn.bean;

import java.io.Serializable;

/** A video call I made or received: durationTime in seconds. */
public class CallRecordBean implements Serializable {
    private String nickname;
    private String photo;
    private int durationTime;
    private long createTime;

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public int getDurationTime() {
        return durationTime;
    }

    public long getCreateTime() {
        return createTime;
    }
}
