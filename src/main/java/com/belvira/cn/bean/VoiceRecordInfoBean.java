/*
 * A read-only serializable holder that pairs a tag with the list of texts under it; each
 * ContentArrayBean is one text with an id, a title and a body.
 */
package com.belvira.cn.bean;

import java.io.Serializable;
import java.util.List;

/** A theme of texts to read out when recording a voice. */
public class VoiceRecordInfoBean implements Serializable {
    private String tag;
    private List<ContentArrayBean> contentArray;

    public String getTag() {
        return tag;
    }

    public List<ContentArrayBean> getContentArray() {
        return contentArray;
    }

    /**
     * Being static, it holds no reference to an enclosing bean, so each text serializes on its
     * own.
     */
    public static class ContentArrayBean implements Serializable {
        private int id;
        private String title;
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
