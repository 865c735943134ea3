/*
 * Holds one recommended member card: identity, age, city and sex, verification and anchor codes as
 * text, online state with its last-online text, and two TagBean lists. All fields are read-only.
 */
package com.belvira.cn.bean;

import java.io.Serializable;
import java.util.List;

/** A member on the recommend page; status "0" is offline, then lastOnLineTimeDesc is shown. */
public class RecommendBean implements Serializable {
    private int memberId;
    private String nickname;
    private String photo;
    /**
     * age is an int here but a String in NearbyUserBean, so the two card types don't share field
     * types.
     */
    private int age;
    private String city;
    private String sex;
    /**
     * Text codes as in NearbyUserBean, where "1" marks a verified member and an anchor.
     */
    private String authenticate;
    private String liveType;
    /**
     * A String code compared with "0"; PersonalInfoBean keeps the same state as an int.
     */
    private String status;
    private String lastOnLineTimeDesc;
    private List<TagBean> onlineMoodV;
    private List<TagBean> visualizeLabels;

    public int getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getSex() {
        return sex;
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

    public String getLastOnLineTimeDesc() {
        return lastOnLineTimeDesc;
    }

    public List<TagBean> getOnlineMoodV() {
        return onlineMoodV;
    }

    public List<TagBean> getVisualizeLabels() {
        return visualizeLabels;
    }
}
