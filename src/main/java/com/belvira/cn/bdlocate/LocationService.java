package com.belvira.cn.bdlocate;

import android.content.Context;

/**
 * Held by MyApplication in place of the Baidu location client, which can't be had here. The app
 * creates it and calls nothing on it, so it only keeps the application context.
 */
public class LocationService {

    private final Context context;

    public LocationService(Context context) {
        this.context = context.getApplicationContext();
    }
}
