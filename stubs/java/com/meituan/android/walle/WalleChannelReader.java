/*
 * Stand-in for Meituan Walle, which no registry serves: the real reader takes the channel that
 * a packaging step wrote into the APK's signing block. This APK is built without that step, so
 * it carries no channel and the answer is null.
 */
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    /** The channel written into the APK, or null when there is none. */
    public static String getChannel(Context context) {
        return null;
    }
}
