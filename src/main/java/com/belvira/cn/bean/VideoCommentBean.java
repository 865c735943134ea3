/*
 * A serializable holder for one video comment, filled without a constructor and read through
 * getters. Only the like state, the like count and the reply total have setters, so VideoFrament
 * changes them in place after a like or a sent reply succeeds and then redraws the row.
 * getSubCommentList returns the held list itself, so callers that append to it or trim it change
 * this bean's own replies.
 */
package com.belvira.cn.bean;

import java.io.Serializable;
import java.util.List;

/** A comment on a video with the replies loaded so far (subCommentTotal counts them all). */
public class VideoCommentBean implements Serializable {
    private int id;
    private int commentMemberId;
    private String commentMemberType;
    private String isVip;
    private String nickname;
    private String photo;
    private String content;
    private long createTime;
    /**
     * isLike holds 1 for liked and 0 for not; VideoFrament flips it with 1 - isLike, so 1 becomes
     * 0 and 0 becomes 1.
     */
    private int isLike;
    private int likeTotal;
    /**
     * This can exceed the size of subCommentList; VideoFrament raises it by one for each reply
     * sent.
     */
    private int subCommentTotal;
    /**
     * VideoFrament derives the next reply page from this list's size: with 13 held, 13 / 10 + 1 =
     * 2.
     */
    private List<SubVideoCommentBean> subCommentList;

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

    public long getCreateTime() {
        return createTime;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public int getSubCommentTotal() {
        return subCommentTotal;
    }

    public List<SubVideoCommentBean> getSubCommentList() {
        return subCommentList;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public void setSubCommentTotal(int subCommentTotal) {
        this.subCommentTotal = subCommentTotal;
    }
}
