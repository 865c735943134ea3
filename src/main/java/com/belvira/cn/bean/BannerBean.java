package com.belvira.cn.bean;

import java.io.Serializable;

/** A banner: bannerUrl is its image, jumpUrl the page a tap opens under the title bannerName. */
public class BannerBean implements Serializable {
    private String bannerName;
    private String bannerUrl;
    private String jumpUrl;

    public String getBannerName() {
        return bannerName;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
