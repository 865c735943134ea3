package com.belvira.cn.bean;

import java.io.Serializable;

/** data is 0 while I may still release a voice today. */
public class VoiceReleaseLimitBean implements Serializable {
    private int data;

    public int getData() {
        return data;
    }
}
