/*
 * Stand-in for the Shanyan one-key login SDK, which no registry serves: receives the outcome of
 * the one-key login; code 1000 comes with the JSON {"token":"..."} the backend exchanges.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {

    void getOneKeyLoginStatus(int code, String result);
}
