package com.belvira.cn.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class SystemUtils {

    /** Screen width in pixels. */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** {width, height} of the screen in pixels. */
    public static int[] getDeviceWh(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
