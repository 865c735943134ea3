/*
 * Stand-in for the Umeng social SDK, which no registry serves: the platforms the app signs in
 * with. Only WeChat and QQ are used.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    QQ
}
