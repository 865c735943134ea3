/*
 * Stand-in for Huawei's HMSAgent (HMS push), which no registry serves; Huawei Mobile Services
 * can't be had here, so initialising connects to nothing.
 */
package com.huawei.android.hms.agent;

import android.app.Application;

public final class HMSAgent {

    private HMSAgent() {
    }

    public static void init(Application application) {
    }
}
