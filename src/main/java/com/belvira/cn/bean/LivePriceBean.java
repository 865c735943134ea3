package com.belvira.cn.bean;

import java.io.Serializable;

/** A call price an anchor may choose, in coins per minute. */
public class LivePriceBean implements Serializable {
    private int id;
    private int price;

    public int getPrice() {
        return price;
    }
}
