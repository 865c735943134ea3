package com.belvira.cn.bean;

import java.io.Serializable;

/** What the anchor verification asks for: photo verified, profile complete, mobile bound. */
public class BeautyAuthStatusBean implements Serializable {
    private boolean authenticate;
    private boolean personalInfo;
    private boolean mobile;

    public boolean isAuthenticate() {
        return authenticate;
    }

    public void setAuthenticate(boolean authenticate) {
        this.authenticate = authenticate;
    }

    public boolean isPersonalInfo() {
        return personalInfo;
    }

    public boolean isMobile() {
        return mobile;
    }
}
