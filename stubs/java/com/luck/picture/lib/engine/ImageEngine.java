/*
 * Stand-in for the PictureSelector 2.x library, whose served builds lack members this app calls:
 * loads a picture into an ImageView for the selector's screens.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
