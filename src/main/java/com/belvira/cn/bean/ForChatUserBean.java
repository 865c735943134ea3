package com.belvira.cn.bean;

import java.io.Serializable;

/** A member in the for-chat list, also the body of IM types 22 (joined) and 23 (left). */
public class ForChatUserBean implements Serializable {
    private int memberId;

    public int getMemberId() {
        return memberId;
    }
}
