/*
 * Stand-in for the Shanyan one-key login SDK, which no registry serves: the real SDK asks the
 * carrier network for this device's phone number and hands back a token the app's backend
 * exchanges for a login. Here the carrier number is a setting, the system property
 * "shanyan.phone" (default "13900000000"), and the token is "onekey-<phone>", the form the
 * backend replacement accepts. There is no authorization page: opening it counts as the user
 * confirming straight away. Answers are posted to the main thread, as the SDK answers
 * asynchronously.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * Entry point of the one-key login: pre-fetches the number, opens the (here implicit)
 * authorization page and returns the login token.
 */
public class OneKeyLoginManager {

    /** System property holding this device's carrier phone number. */
    private static final String PHONE_PROPERTY = "shanyan.phone";
    private static final String DEFAULT_PHONE = "13900000000";

    /** Pre-fetch succeeded; also the answer of a successful init. */
    private static final int CODE_PHONE_INFO_OK = 1022;
    /** Authorization page opened / token obtained. */
    private static final int CODE_OK = 1000;
    /** No usable carrier number on this device (the code this stand-in reports for it). */
    private static final int CODE_NO_NUMBER = 1023;

    private static OneKeyLoginManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Tags the posted answers so they can be withdrawn together. */
    private final Object phoneInfoToken = new Object();
    private final Object authToken = new Object();

    private GetPhoneInfoListener phoneInfoListener;
    private OpenLoginAuthListener openLoginAuthListener;
    private OneKeyLoginListener oneKeyLoginListener;
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;
    private boolean debug;
    private String appId;

    private OneKeyLoginManager() {
    }

    public static synchronized OneKeyLoginManager getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginManager();
        }
        return instance;
    }

    /** Debug logging of the SDK; kept only, the stand-in logs nothing. */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Sets up the SDK for {@code appId}: answers 1022 (ready) on the main thread. */
    public void init(Context context, String appId, final InitListener listener) {
        this.appId = appId;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.getInitStatus(CODE_PHONE_INFO_OK, "初始化成功");
            }
        });
    }

    /**
     * Pre-fetches the carrier number: answers 1022 with the masked number, or 1023 when the
     * device has no valid 11-digit number.
     */
    public void getPhoneInfo(GetPhoneInfoListener listener) {
        phoneInfoListener = listener;
        final String phone = carrierPhone();
        post(phoneInfoToken, new Runnable() {
            @Override
            public void run() {
                GetPhoneInfoListener l = phoneInfoListener;
                phoneInfoListener = null;
                if (l == null) {
                    return;
                }
                if (phone == null) {
                    l.getPhoneInfoStatus(CODE_NO_NUMBER, noNumberMessage());
                } else {
                    l.getPhoneInfoStatus(CODE_PHONE_INFO_OK, "{\"number\":\""
                            + phone.substring(0, 3) + "****" + phone.substring(7) + "\"}");
                }
            }
        });
    }

    /** Keeps the look of the authorization page (portrait, landscape); there is no page here. */
    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    /**
     * Opens the authorization page and, the user confirming at once, answers the open status 1000
     * and then the login status 1000 with {"token":"onekey-<phone>"}. Without a usable number
     * only the open status is answered, with 1023. {@code autoFinish} (close the page after
     * login) has nothing to act on, as no page is shown.
     */
    public void openLoginAuth(boolean autoFinish, OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        openLoginAuthListener = openListener;
        oneKeyLoginListener = loginListener;
        final String phone = carrierPhone();
        post(authToken, new Runnable() {
            @Override
            public void run() {
                OpenLoginAuthListener l = openLoginAuthListener;
                if (phone == null) {
                    if (l != null) {
                        l.getOpenLoginAuthStatus(CODE_NO_NUMBER, noNumberMessage());
                    }
                    return;
                }
                if (l != null) {
                    l.getOpenLoginAuthStatus(CODE_OK, "授权页拉起成功");
                }
            }
        });
        post(authToken, new Runnable() {
            @Override
            public void run() {
                OneKeyLoginListener l = oneKeyLoginListener;
                if (phone != null && l != null) {
                    l.getOneKeyLoginStatus(CODE_OK, "{\"token\":\"onekey-" + phone + "\"}");
                }
            }
        });
    }

    /** Closes the authorization page: answers not yet delivered are withdrawn. */
    public void finishAuthActivity() {
        mainHandler.removeCallbacksAndMessages(authToken);
    }

    /** Drops every held listener and the answers still pending for them. */
    public void removeAllListener() {
        mainHandler.removeCallbacksAndMessages(phoneInfoToken);
        mainHandler.removeCallbacksAndMessages(authToken);
        phoneInfoListener = null;
        openLoginAuthListener = null;
        oneKeyLoginListener = null;
    }

    private void post(Object token, Runnable runnable) {
        mainHandler.postAtTime(runnable, token, SystemClock.uptimeMillis());
    }

    /** The configured carrier number, or null when it is not 11 digits. */
    private static String carrierPhone() {
        String phone = System.getProperty(PHONE_PROPERTY, DEFAULT_PHONE).trim();
        return phone.matches("\\d{11}") ? phone : null;
    }

    private static String noNumberMessage() {
        return "本机号码不可用: " + System.getProperty(PHONE_PROPERTY, DEFAULT_PHONE);
    }
}
