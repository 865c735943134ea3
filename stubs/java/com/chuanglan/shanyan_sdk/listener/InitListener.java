/*
 * Stand-in for the Shanyan one-key login SDK, which no registry serves: the callback of
 * OneKeyLoginManager.init, answered on the main thread; 1022 means the SDK is ready.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {

    void getInitStatus(int code, String result);
}
