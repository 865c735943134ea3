/*
 * Stand-in for the Umeng social (share / third-party login) SDK, which no registry serves: the
 * real SDK hands off to the WeChat or QQ app, which returns the signed-in account's profile.
 * Neither app is here, so the profile of the account signed in on this device is a setting:
 * the system property "umeng.profile.WEIXIN" / "umeng.profile.QQ", written
 * "key=value;key=value" (keys openid, uid, unionid, name, gender, city, province, country,
 * profile_image_url). The single word "cancel" means the user cancels, "error:<message>" means
 * the platform fails with that message. Unset, a default WeChat / QQ account answers.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final String PROFILE_PROPERTY = "umeng.profile.";
    private static final String DEFAULT_WEIXIN = "openid=wx-openid-0001;uid=wx-unionid-0001;"
            + "unionid=wx-unionid-0001;name=微信用户;gender=男;city=深圳;province=广东;"
            + "country=中国;profile_image_url=";
    private static final String DEFAULT_QQ = "openid=qq-openid-0001;uid=qq-unionid-0001;"
            + "unionid=qq-unionid-0001;name=QQ用户;gender=女;city=杭州;province=浙江;"
            + "country=中国;profile_image_url=";
    /** Action number reported with the answers (fetching the platform profile). */
    private static final int ACTION_GET_INFO = 2;

    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Signs in through {@code platform}: onStart now, then onComplete with the profile map
     * (or onCancel / onError as the setting says) on the main thread.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform,
                                final UMAuthListener listener) {
        listener.onStart(platform);
        String defaults = platform == SHARE_MEDIA.QQ ? DEFAULT_QQ : DEFAULT_WEIXIN;
        final String setting = System.getProperty(PROFILE_PROPERTY + platform.name(), defaults).trim();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if ("cancel".equals(setting)) {
                    listener.onCancel(platform, ACTION_GET_INFO);
                } else if (setting.startsWith("error:")) {
                    listener.onError(platform, ACTION_GET_INFO,
                            new Throwable(setting.substring("error:".length()).trim()));
                } else {
                    listener.onComplete(platform, ACTION_GET_INFO, parseProfile(setting));
                }
            }
        });
    }

    /** The platforms' own screens are not used here, so there is no result to forward. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** "key=value;key=value" into a map; entries without '=' are skipped. */
    private static Map<String, String> parseProfile(String setting) {
        Map<String, String> profile = new HashMap<>();
        for (String entry : setting.split(";")) {
            int eq = entry.indexOf('=');
            if (eq > 0) {
                profile.put(entry.substring(0, eq).trim(), entry.substring(eq + 1).trim());
            }
        }
        return profile;
    }
}
