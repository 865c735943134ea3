/*
 * Shows short toasts from the application context, so callers need no activity.
 */
package com.belvira.cn.util;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtils {

    public static void showToast(String message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * resId is a string resource id, resolved by Toast itself.
     */
    public static void showToast(int resId) {
        Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show();
    }
}
