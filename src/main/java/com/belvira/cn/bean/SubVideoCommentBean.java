/*
 * Holds one reply under a video comment: the replier's identity, text, time and like state.
 * rootCommentId ties the reply to its top comment, parentCommentId to what it answers, and
 * parentNickname gives the name of that target. isLike and likeTotal are the only fields with
 * setters.
 */
package com.belvira.cn.bean;

import java.io.Serializable;

/**
 * A reply under a video comment; when parentCommentId is not rootCommentId it answers another
 * reply.
 */
public class SubVideoCommentBean implements Serializable {
    private int id;
    private int commentMemberId;
    private String commentMemberType;
    /**
     * isVip is a String here, unlike the boolean vip of LoginInfoBean.
     */
    private String isVip;
    private String nickname;
    private String photo;
    private String content;
    private int rootCommentId;
    private int parentCommentId;
    private String parentNickname;
    private long createTime;
    /**
     * The bean does not keep isLike and likeTotal in step; a like on a reply with isLike 0 and
     * likeTotal 3 needs setIsLike(1) and setLikeTotal(4) both.
     */
    private int isLike;
    private int likeTotal;

    public int getId() {
        return id;
    }

    public int getCommentMemberId() {
        return commentMemberId;
    }

    public String getCommentMemberType() {
        return commentMemberType;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getContent() {
        return content;
    }

    public int getRootCommentId() {
        return rootCommentId;
    }

    public int getParentCommentId() {
        return parentCommentId;
    }

    public String getParentNickname() {
        return parentNickname;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }
}
