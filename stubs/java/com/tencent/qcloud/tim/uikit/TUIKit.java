/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): the kit's entry. It passes the messages that arrive
 * (TIMManager.receive) to the IMEventListeners; init keeps the context and settings; login
 * records the user in TIMManager and answers onSuccess(null), or onError for an empty user id;
 * answers come on the main thread.
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {

    private static final String MODULE = "TUIKit";

    private static Context appContext;
    private static TUIKitConfigs configs = new TUIKitConfigs();
    private static final List<IMEventListener> listeners = new ArrayList<>();

    static {
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {
                for (IMEventListener listener : new ArrayList<>(listeners)) {
                    listener.onNewMessages(msgs);
                }
                return false;
            }
        });
    }

    private TUIKit() {
    }

    /** Starts the kit afresh: listeners and conversations of an earlier start are dropped. */
    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
        TUIKit.configs = configs;
        listeners.clear();
        TIMManager.getInstance().restart();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    /** A listener is kept once, however often it is added. */
    public static void addIMEventListener(IMEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        listeners.remove(listener);
    }

    public static void login(String userId, String userSig, final IUIKitCallBack callBack) {
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(MODULE, code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }
        });
    }

    /**
     * Releases what the kit holds for a login: nothing here (the listeners stay, as the app adds
     * them once at its start); the login itself ends with TIMManager.logout.
     */
    public static void unInit() {
    }
}
