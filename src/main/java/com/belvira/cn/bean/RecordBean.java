package com.belvira.cn.bean;

import java.io.Serializable;

/** A voice I released: the text read out and the audio's URL. */
public class RecordBean implements Serializable {
    private String title;
    private String content;
    private String filePath;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getFilePath() {
        return filePath;
    }
}
