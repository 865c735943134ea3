/*
 * Stand-in for the Meizu push SDK, which no registry serves; its push service can't be had
 * here, so registering reaches nothing and no message arrives.
 */
package com.meizu.cloud.pushsdk;

import android.content.Context;

public final class PushManager {

    private PushManager() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
