package com.belvira.cn.bean;

import java.io.Serializable;

/** data is my coin balance after the gift. */
public class GiftSendResultBean implements Serializable {
    private int data;

    public int getData() {
        return data;
    }
}
