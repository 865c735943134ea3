/*
 * Stand-in for the PictureSelector 2.x library, whose served builds lack members this app calls:
 * the app-wide engines, handed over through IApp.
 */
package com.luck.picture.lib.engine;

public interface PictureSelectorEngine {

    /** The image engine the selector draws pictures with. */
    ImageEngine createImageEngine();
}
