/*
 * Filters repeated clicks by accepting one only if at least 1000 ms have passed since the last
 * accepted click. The timestamp is static and shared by every caller, so a click anywhere restarts
 * the window for all buttons.
 */
package com.belvira.cn.util;

import android.content.Context;

public class OnMultiClickUtils {
    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isMultiClickClick(Context context) {
        boolean flag = false;
        try {
            long currentClickTime;
            currentClickTime = System.currentTimeMillis();
            // The second test accepts the click when the clock has moved backwards. For example,
            // after a click accepted at 5000, a click at 5600 returns false and one at 6000
            // returns true.
            if ((currentClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME)
                    || (currentClickTime - lastClickTime) < 0) {
                flag = true;
                // Only accepted clicks update the timestamp, so rejected clicks do not extend the
                // wait.
                lastClickTime = currentClickTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
}
