/*
 * Stand-in for the vivo push SDK, which no registry serves; its push service can't be had
 * here, so initialising reaches nothing and no message arrives.
 */
package com.vivo.push;

import android.content.Context;

public final class PushClient {

    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize() {
    }
}
