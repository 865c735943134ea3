/*
 * Stand-in for the Umeng analytics SDK's set-up, a remote statistics service this app can't
 * reach: the settings are kept and nothing is sent.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static int deviceType;
    private static String pushSecret;
    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        UMConfigure.deviceType = deviceType;
        UMConfigure.pushSecret = pushSecret;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
