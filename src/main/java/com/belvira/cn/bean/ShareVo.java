package com.belvira.cn.bean;

import java.io.Serializable;

/** What sharing my promotion page carries; ShareDialog reads it. */
public class ShareVo implements Serializable {
    private String title;
    private String content;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
