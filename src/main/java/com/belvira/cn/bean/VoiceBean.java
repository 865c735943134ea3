/*
 * A read-only serializable record of one voice post, filled without a constructor and exposed
 * through getters only, with no setters.
 */
package com.belvira.cn.bean;

import java.io.Serializable;

/**
 * A voice post: duration in seconds, createTime epoch milliseconds as text; status 0 in review, 1
 * released, 2 refused.
 */
public class VoiceBean implements Serializable {
    private int id;
    /**
     * memberId is the poster; nickname, photo, sex, age and city describe that member, not the
     * listener.
     */
    private int memberId;
    private String nickname;
    private String photo;
    private String sex;
    private int age;
    private String city;
    /**
     * filePath locates the recorded audio, which lasts duration seconds.
     */
    private String filePath;
    private int duration;
    private String createTime;
    private int status;

    public int getId() {
        return id;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getDuration() {
        return duration;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }
}
