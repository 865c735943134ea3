/*
 * Stand-in for Tencent Bugly's upgrade / hot-fix module, whose remote service this app can't
 * reach: no patch is ever installed, so there is nothing to unload.
 */
package com.tencent.bugly.beta;

public final class Beta {

    private Beta() {
    }

    public static void unInit() {
    }
}
