package com.belvira.cn.bean;

import java.io.Serializable;

/** A gift; effects is the URL of its SVGA animation. */
public class GiftBean implements Serializable {
    private int id;
    private String name;
    private String imagePath;
    private String effects;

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
}
