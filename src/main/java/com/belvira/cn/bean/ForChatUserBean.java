package com.belvira.cn.bean;

import java.io.Serializable;

/** A member in the for-chat list, also the body of IM types 22 (joined) and 23 (left). */
public class ForChatUserBean implements Serializable {
    private int memberId;
    private String nickname;
    private String photo;

    public int getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }
}
