/*
 * Stand-in for the PictureSelector 2.x library, whose served builds lack members this app calls:
 * the entry point, opening the gallery or the camera for an Activity. This device has no gallery
 * or camera screen; what a person picks or shoots is a setting (see PictureSelectionModel).
 */
package com.luck.picture.lib;

import android.app.Activity;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** @param chooseMode PictureMimeType.ofImage(), ofVideo() or ofAll() */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, false);
    }

    /** @param chooseMode PictureMimeType.ofImage() or ofAll() */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, true);
    }
}
