/*
 * Stand-in for the PictureSelector 2.x library, whose served builds lack members this app calls:
 * keeps the app's IApp (the library's screens would take their context and engines from it;
 * there are none here).
 */
package com.luck.picture.lib.app;

public final class PictureAppMaster {

    private static final PictureAppMaster INSTANCE = new PictureAppMaster();

    private IApp app;

    private PictureAppMaster() {
    }

    public static PictureAppMaster getInstance() {
        return INSTANCE;
    }

    public void setApp(IApp app) {
        this.app = app;
    }
}
