/*
 * Stand-in for the PictureSelector 2.x library, whose served builds lack members this app calls:
 * one picked file, with its compressed copy (when compression was asked for) and the pixel size
 * of the file handed back (the compressed one when there is one; 0 for a video).
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String realPath;
    private final String compressPath;
    private final int width;
    private final int height;

    public LocalMedia(String realPath, String compressPath, int width, int height) {
        this.realPath = realPath;
        this.compressPath = compressPath;
        this.width = width;
        this.height = height;
    }

    /** The picked file's own path. */
    public String getRealPath() {
        return realPath;
    }

    /** The compressed copy in the cache folder, or null when none was made. */
    public String getCompressPath() {
        return compressPath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
