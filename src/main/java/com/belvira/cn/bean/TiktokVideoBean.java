/*
 * Holds one feed video: the author's id, name and avatar, the video and cover URLs, description
 * and place, three counters and two flags for my like and follow. Four setters cover the like,
 * comment and flag values that change while the video is shown; the id, paths and author fields
 * stay as loaded.
 */
package com.belvira.cn.bean;

import java.io.Serializable;

/**
 * A video of the video page; isLike and isFavorite are 1 when I liked the video and follow its
 * author.
 */
public class TiktokVideoBean implements Serializable {
    private int id;
    private int memberId;
    private String nickname;
    private String photo;
    private int status;
    private String videoPath;
    private String videoFirstPhotoUrl;
    private String describe;
    private String city;
    private String location;
    private int commentTotal;
    /**
     * browseTotal has no setter, so it changes only when a new instance is loaded.
     */
    private int browseTotal;
    private int likeTotal;
    /**
     * A like toggle has to update both values: from isLike 0 and likeTotal 10, liking gives isLike
     * 1 and likeTotal 11.
     */
    private int isLike;
    /**
     * Follows the author, not the video, so when several beans share an author each one keeps its
     * own copy of this flag.
     */
    private int isFavorite;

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

    public String getVideoFirstPhotoUrl() {
        return videoFirstPhotoUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getDescribe() {
        return describe;
    }

    public String getCity() {
        return city;
    }

    public String getLocation() {
        return location;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public int getBrowseTotal() {
        return browseTotal;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }
}
