package com.belvira.cn.bean;

import java.io.Serializable;

/** A like I received, on a video, or on a comment when commentId is not 0. */
public class StarBean implements Serializable {
    private int likeMemberId;
    private String nickname;
    private String photo;
    private long createTime;
    private int commentId;
    private String videoFirstPhotoUrl;

    public int getLikeMemberId() {
        return likeMemberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getVideoFirstPhotoUrl() {
        return videoFirstPhotoUrl;
    }
}
