package com.belvira.cn.bean;

import java.io.Serializable;

/** A member in the fans, follow and visitor lists; isFavorite is 1 when I follow the member. */
public class FansBean implements Serializable {
    private int memberId;
    private String nickname;
    private String photo;
    private String city;
    private int isFavorite;

    public int getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCity() {
        return city;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }
}
