/*
 * Stand-in for the Tencent IM SDK: a small in-process replacement (the real SDK needs native
 * libraries and a remote IM service, neither available here). For now it only keeps who is
 * logged in: login (reached through TUIKit.login) records the user, logout clears it. The user
 * signature is not checked, as there is no service to verify it. Callbacks are answered on the
 * main thread, as the SDK answers asynchronously.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TIMManager {

    /** Error code answered for an empty user id (invalid parameter). */
    public static final int ERR_INVALID_PARAMETERS = 6017;

    private static TIMManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile String loginUser = "";

    private TIMManager() {
    }

    public static synchronized TIMManager getInstance() {
        if (instance == null) {
            instance = new TIMManager();
        }
        return instance;
    }

    /** The id of the logged-in user, "" when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    /** Logs {@code identifier} in; an empty id is refused with ERR_INVALID_PARAMETERS. */
    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        final boolean valid = !TextUtils.isEmpty(identifier);
        if (valid) {
            loginUser = identifier;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack == null) {
                    return;
                }
                if (valid) {
                    callBack.onSuccess();
                } else {
                    callBack.onError(ERR_INVALID_PARAMETERS, "user id is empty");
                }
            }
        });
    }

    /** Forgets the logged-in user and answers onSuccess. */
    public void logout(final TIMCallBack callBack) {
        loginUser = "";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }
}
