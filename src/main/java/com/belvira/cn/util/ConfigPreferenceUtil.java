/*
 * Reads and writes the app's own settings in the "config" preferences file through one shared
 * instance. Each call fetches the preferences from the application context, and writes return at
 * once while saving in the background.
 */
package com.belvira.cn.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** Settings of the app itself, kept across logins. */
public class ConfigPreferenceUtil {
    private static ConfigPreferenceUtil instance;

    /**
     * Fetched on every call rather than held, so the instance keeps no state beyond itself; the
     * "config" file is separate from the "user" file that UserPreferenceUtil.clear() wipes.
     */
    private SharedPreferences preferences() {
        return Utils.getApp().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized ConfigPreferenceUtil getInstance() {
        if (instance == null) {
            instance = new ConfigPreferenceUtil();
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory values at once, so a following getString sees the new
        // value before the disk write ends.
        preferences().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
