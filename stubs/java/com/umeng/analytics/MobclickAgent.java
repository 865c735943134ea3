/*
 * Stand-in for the Umeng analytics SDK's page statistics, a remote service this app can't
 * reach: the collection mode is kept and no page is reported.
 */
package com.umeng.analytics;

public final class MobclickAgent {

    /** How pages are counted; AUTO: every Activity. */
    public enum PageMode {
        AUTO
    }

    private static PageMode pageMode;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
