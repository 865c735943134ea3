package com.belvira.cn.bean;

import java.io.Serializable;

/** A gift a member received: its name, picture and how many. */
public class GiftReceivedBean implements Serializable {
    private String name;
    private String imagePath;
    private int number;

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getNumber() {
        return number;
    }
}
