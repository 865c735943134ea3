package com.belvira.cn.bean;

import java.io.Serializable;

/** My "for chat" state: status 1 while I'm in the list, my purpose skingV, how many are in the list. */
public class JoinChatResultBean implements Serializable {
    private int status;
    private String skingV;
    private int amount;

    public int getStatus() {
        return status;
    }

    public String getSkingV() {
        return skingV;
    }

    public int getAmount() {
        return amount;
    }
}
