/*
 * Stand-in for Tencent Tinker's TinkerApplication, the hot-patch loader, which cannot run here:
 * no patch is ever loaded and no delegate is created, so the subclass's own onCreate does all
 * the work. The patch flags and the delegate's class name are only kept.
 */
package com.tencent.tinker.loader.app;

import android.app.Application;

public abstract class TinkerApplication extends Application {

    private final int tinkerFlags;
    private final String delegateClassName;

    protected TinkerApplication(int tinkerFlags, String delegateClassName) {
        this.tinkerFlags = tinkerFlags;
        this.delegateClassName = delegateClassName;
    }
}
