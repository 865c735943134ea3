package com.belvira.cn.bean;

import java.io.Serializable;

/** A video call I made or received, memberId the other party: durationTime in seconds. */
public class CallRecordBean implements Serializable {
    private String memberId;
    private String nickname;
    private String photo;
    private int durationTime;
    private long createTime;

    public String getMemberId() {
        return memberId;
    }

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
