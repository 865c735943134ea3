/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry serves in this package: dp to px with the
 * screen density.
 */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
