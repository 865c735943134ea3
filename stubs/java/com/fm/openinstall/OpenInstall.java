/*
 * Stand-in for the OpenInstall install-attribution SDK, which no registry serves: the real SDK
 * looks up which channel / shared link led to this install. This device has no install
 * referrer, so the channel and the link data are settings: the system properties
 * "openinstall.channel" and "openinstall.data" (both default to ""). The answer is posted to
 * the main thread, as the SDK answers asynchronously.
 */
package com.fm.openinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public final class OpenInstall {

    private static final String CHANNEL_PROPERTY = "openinstall.channel";
    private static final String DATA_PROPERTY = "openinstall.data";

    private OpenInstall() {
    }

    /** Sets up the SDK; the answers need nothing from it here (they come from the settings). */
    public static void init(Context context) {
    }

    /** Answers the install's channel and data to {@code adapter} on the main thread. */
    public static void getInstall(final AppInstallAdapter adapter) {
        final AppData appData = new AppData(System.getProperty(CHANNEL_PROPERTY, ""),
                System.getProperty(DATA_PROPERTY, ""));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.onInstall(appData);
            }
        });
    }
}
