/*
 * Stand-in for Tencent Bugly, a remote crash-report and upgrade service this app can't reach:
 * the channel and app id are kept; no crash is reported and no upgrade is offered.
 */
package com.tencent.bugly;

import android.content.Context;

public final class Bugly {

    private static String appChannel;
    private static String appId;
    private static boolean debug;

    private Bugly() {
    }

    public static void setAppChannel(Context context, String channel) {
        appChannel = channel;
    }

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
        debug = isDebug;
    }
}
