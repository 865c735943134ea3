/*
 * Stand-in for the PictureSelector 2.x library, whose served builds lack members this app calls:
 * implemented by the Application to hand the library its context and engine.
 */
package com.luck.picture.lib.app;

import android.content.Context;

import com.luck.picture.lib.engine.PictureSelectorEngine;

public interface IApp {

    Context getAppContext();

    PictureSelectorEngine getPictureSelectorEngine();
}
