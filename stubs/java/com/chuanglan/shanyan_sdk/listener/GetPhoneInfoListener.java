/*
 * Stand-in for the Shanyan one-key login SDK, which no registry serves: the callback of
 * OneKeyLoginManager.getPhoneInfo (number pre-fetch), answered on the main thread.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {

    /**
     * @param status 1022 when the number was pre-fetched, another code otherwise
     * @param result the SDK's description of the outcome
     */
    void getPhoneInfoStatus(int status, String result);
}
