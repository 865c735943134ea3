/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): the replacement runs in the app's one process, which is its main one.
 */
package com.tencent.imsdk.session;

import android.content.Context;

public class SessionWrapper {

    public static boolean isMainProcess(Context context) {
        return true;
    }
}
