package com.belvira.cn.bean;

import java.io.Serializable;

/** A gift; effects is the URL of its SVGA animation; price is in coins. */
public class GiftBean implements Serializable {
    private int id;
    private String name;
    private String imagePath;
    private String effects;
    private int price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getEffects() {
        return effects;
    }

    public int getPrice() {
        return price;
    }
}
