package com.belvira.cn.bean;

import java.io.Serializable;

/** The anchor's status after the change: 1 on duty, 0 off duty. */
public class AnchorStatusSetResultBean implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }
}
