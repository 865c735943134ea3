/*
 * Stand-in for the Shanyan one-key login SDK, which no registry serves: told by
 * OneKeyLoginManager.openLoginAuth whether the authorization page opened (1000) or not.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {

    void getOpenLoginAuthStatus(int code, String result);
}
