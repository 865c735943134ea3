/*
 * Stand-in for Tencent's TUIKit chat UI kit: part of a small in-process replacement for the
 * Tencent IM SDK and TUIKit (the real ones need native libraries and a remote IM service). For
 * now only login and unInit: login records the user in TIMManager and answers onSuccess(null),
 * or onError for an empty user id; answers come on the main thread.
 */
package com.tencent.qcloud.tim.uikit;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {

    private static final String MODULE = "TUIKit";

    private TUIKit() {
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
     * Releases what the kit holds. Nothing is held yet (there is no init here); the login itself
     * ends with TIMManager.logout.
     */
    public static void unInit() {
    }
}
