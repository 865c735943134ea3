/*
 * Stand-in for the Xiaomi push SDK, which no registry serves; its push service can't be had
 * here, so registering reaches nothing and no message arrives.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
