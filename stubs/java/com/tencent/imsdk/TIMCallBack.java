/*
 * Stand-in for the Tencent IM SDK (small in-process replacement, as the real SDK needs native
 * libraries and a remote IM service): the result of an operation without a value.
 */
package com.tencent.imsdk;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
