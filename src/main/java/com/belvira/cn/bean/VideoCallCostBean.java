package com.belvira.cn.bean;

import java.io.Serializable;

/** A video call I paid for: durationTime in seconds, amount in coins. */
public class VideoCallCostBean implements Serializable {
    private String nickname;
    private String photo;
    private int durationTime;
    private int amount;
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

    public int getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }
}
