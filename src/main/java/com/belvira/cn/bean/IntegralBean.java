package com.belvira.cn.bean;

import java.io.Serializable;

/** Integral earned by a received gift; createTime in epoch milliseconds. */
public class IntegralBean implements Serializable {
    private String giftName;
    private int number;
    private int amount;
    private long createTime;

    public String getGiftName() {
        return giftName;
    }

    public int getNumber() {
        return number;
    }

    public int getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }
}
