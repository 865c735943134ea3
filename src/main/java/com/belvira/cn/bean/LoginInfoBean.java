/*
 * Carries the result of a login: the member's id, token and userSig, the type and userType codes,
 * and basic profile fields. Every field is read through a getter and none has a setter, so an
 * instance keeps the values it was built with.
 */
package com.belvira.cn.bean;

import java.io.Serializable;

/**
 * The member the server logged in. type "0" is a member who still has to fill in the profile;
 * userType "2" is an anchor.
 */
public class LoginInfoBean implements Serializable {
    private String id;
    private String token;
    private String userSig;
    /**
     * Compared as text, so the code is the string "0", not the number 0.
     */
    private String type;
    private String userType;
    private String mobile;
    private String nickname;
    private String nicknameWomen;
    private String sex;
    private String birthday;
    private String photo;
    /**
     * vip is a boolean here, while UserInfoBean keeps its membership state as the String code
     * isVip.
     */
    private boolean vip;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getType() {
        return type;
    }

    public String getUserType() {
        return userType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNicknameWomen() {
        return nicknameWomen;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPhoto() {
        return photo;
    }

    public boolean isVip() {
        return vip;
    }
}
