/*
 * Builds the one-key login page's UI config; the only setting is the navigation title, the
 * quick-login string.
 */
package com.belvira.cn.util;

import android.content.Context;

import com.belvira.cn.R;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/** The look of the one-key login's authorization page. */
public class ShanYanConfigUtils {

    /**
     * A new config is built on every call from the context's resources.
     */
    public static ShanYanUIConfig getCJSConfig(Context context) {
        return new ShanYanUIConfig.Builder()
                .setAuthNavText(context.getString(R.string.login_quick))
                .build();
    }
}
