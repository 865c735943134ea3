package com.belvira.cn.bean;

/** A gift sent to me (IM type 1); effects is the URL of its SVGA animation. */
public class GiftSendEvent {
    private String effects;

    public String getEffects() {
        return effects;
    }
}
