/*
 * Stand-in for the Umeng social SDK, which no registry serves: the app keys of the platforms
 * the app signs in with. They are kept; the stand-in UMShareAPI reaches no platform with them.
 */
package com.umeng.socialize;

public final class PlatformConfig {

    private static String weixinAppId;
    private static String weixinAppSecret;
    private static String qqAppId;
    private static String qqAppKey;
    private static String qqFileProvider;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setQQZone(String appId, String appKey) {
        qqAppId = appId;
        qqAppKey = appKey;
    }

    /** Authority of the FileProvider QQ reads shared files through. */
    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }
}
