package com.belvira.cn.bean;

import java.io.Serializable;

/**
 * A member in the nearby and new-member lists, texts as shown (distance e.g. "1.2km");
 * authenticate and liveType are "1" for a verified member and an anchor, status "0" offline.
 */
public class NearbyUserBean implements Serializable {
    private int memberId;
    private String nickname;
    private String photo;
    private String age;
    private String city;
    private String distance;
    private String signature;
    private String authenticate;
    private String liveType;
    private String status;

    public int getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getDistance() {
        return distance;
    }

    public String getSignature() {
        return signature;
    }

    public String getAuthenticate() {
        return authenticate;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getStatus() {
        return status;
    }
}
