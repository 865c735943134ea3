/*
 * Stand-in for the PictureSelector 2.x library, whose served builds lack members this app calls:
 * which kinds of media the gallery or camera offers.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Images and videos. */
    public static int ofAll() {
        return 0;
    }

    /** Images only. */
    public static int ofImage() {
        return 1;
    }

    /** Videos only. */
    public static int ofVideo() {
        return 2;
    }
}
