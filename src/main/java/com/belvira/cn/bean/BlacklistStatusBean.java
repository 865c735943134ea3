package com.belvira.cn.bean;

import java.io.Serializable;

/** data is 0 when the member is not on my blacklist. */
public class BlacklistStatusBean implements Serializable {
    private int data;

    public int getData() {
        return data;
    }
}
