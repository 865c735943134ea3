package com.belvira.cn.bean;

/** The install parameters OpenInstall hands back: the channel and the sharing member. */
public class OpenInstallBean {
    private String channelId;
    private String uId;

    public String getChannelId() {
        return channelId;
    }

    public String getuId() {
        return uId;
    }
}
