package com.belvira.cn.bean;

import java.io.Serializable;

/** The newest app version on the server: its code, what it brings and where to download it. */
public class VersionInfoBean implements Serializable {
    private int versionCode;
    private String content;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
