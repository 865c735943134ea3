package com.belvira.cn.bean;

import java.io.Serializable;

/** A coin package; select marks the one picked on screen. */
public class ChargeItemBean implements Serializable {
    private int id;
    private int goldCoin;
    private boolean select;
    /** Yuan, as shown. */
    private String price;

    public int getId() {
        return id;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getPrice() {
        return price;
    }
}
