/*
 * Holds one member video with its path, cover and review code, plus two mutable fields: itemType,
 * which marks the add-video cell, and a checked flag. A new instance starts with itemType 0 and
 * checked false.
 */
package com.belvira.cn.bean;

import java.io.Serializable;

/**
 * A video of a member: isVerify "0" in review, "1" passed, "2" refused;
 * itemType 1 is the add-video cell.
 */
public class VideoBean implements Serializable {
    private int id;
    private int itemType;
    private String videoPath;
    private String videoFirstPhotoUrl;
    /**
     * A String code, so compare it with "0", "1" or "2" as text.
     */
    private String isVerify;
    private boolean checked;

    public int getId() {
        return id;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoFirstPhotoUrl() {
        return videoFirstPhotoUrl;
    }

    public String getIsVerify() {
        return isVerify;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
