package com.belvira.cn.bean;

import java.io.Serializable;

/** A task and its reward in coins; finished when done. */
public class EncourageBean implements Serializable {
    private String title;
    private int coin;
    private boolean finished;

    public String getTitle() {
        return title;
    }

    public int getCoin() {
        return coin;
    }

    public boolean isFinished() {
        return finished;
    }
}
