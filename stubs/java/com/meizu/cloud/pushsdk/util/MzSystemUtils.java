/*
 * Stand-in for the Meizu push SDK, which no registry serves: tells whether this device is a
 * Meizu phone, from the manufacturer the system reports.
 */
package com.meizu.cloud.pushsdk.util;

import android.content.Context;
import android.os.Build;

public final class MzSystemUtils {

    private MzSystemUtils() {
    }

    public static boolean isBrandMeizu(Context context) {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
