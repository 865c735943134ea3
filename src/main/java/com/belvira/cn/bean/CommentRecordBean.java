package com.belvira.cn.bean;

import java.io.Serializable;

/** A comment I received; commentMemberId is who wrote it. */
public class CommentRecordBean implements Serializable {
    private int commentMemberId;

    public int getCommentMemberId() {
        return commentMemberId;
    }
}
