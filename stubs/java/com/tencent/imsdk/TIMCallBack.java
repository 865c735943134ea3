/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): the result of an operation without a value.
 */
package com.tencent.imsdk;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
