/*
 * A holder with getters only for one received comment. CommentRecordAdapter shows its photo,
 * nickname, content and createTime.
 */
package com.belvira.cn.bean;

import java.io.Serializable;

/** A comment I received; commentMemberId is who wrote it. */
public class CommentRecordBean implements Serializable {
    /**
     * This is an int id, while CallRecordBean keeps its memberId as a String.
     */
    private int commentMemberId;
    private String nickname;
    private String photo;
    private String content;
    private long createTime;

    public int getCommentMemberId() {
        return commentMemberId;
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
}
