/*
 * Holds one album photo's path, pixel size and review code. A new instance has itemType 0, a
 * normal photo, until setItemType(1) turns it into the add-photo cell; photoPath is the only other
 * field that can change.
 */
package com.belvira.cn.bean;

import java.io.Serializable;

/**
 * An album photo: isVerify "0" in review, "1" passed, "2" refused;
 * itemType 1 is the add-photo cell.
 */
public class PhotoBean implements Serializable {
    private int id;
    private String photoPath;
    private int width;
    private int height;
    /**
     * A String code, so compare with "1" as text, not with the number 1.
     */
    private String isVerify;
    private int itemType;

    public int getId() {
        return id;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getIsVerify() {
        return isVerify;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
