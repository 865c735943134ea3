/*
 * Static access to the "user" preferences file, which holds the logged-in member's fields written
 * by UserInfoUtils and others. Every read and write looks the file up again from the application
 * context.
 */
package com.belvira.cn.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** The logged-in member's stored values; clear() forgets the login. */
public class UserPreferenceUtil {

    /**
     * Kept apart from ConfigPreferenceUtil's "config" file, so clear() leaves app settings alone.
     */
    private static SharedPreferences preferences() {
        return Utils.getApp().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    /**
     * apply() changes the in-memory map at once and writes to disk in the background, so a
     * following get sees the value.
     */
    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every key here, userId and token included, so UserInfoUtils.isLogin turns false.
     */
    public static void clear() {
        preferences().edit().clear().apply();
    }
}
