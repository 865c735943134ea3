/*
 * Carries a list of topic entries through a Parcel: writeToParcel writes the list with writeList,
 * and CREATOR reads it back into a new ArrayList. Each entry is a Serializable holder of one
 * content string, so writeList stores entries through Java serialization.
 */
package com.belvira.cn.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of chat topics; Parcelable because a topic page goes into fragment arguments. */
public class TopicBean implements Parcelable {
    private List<ContentArrayBean> contentArray;

    public static final Creator<TopicBean> CREATOR = new Creator<TopicBean>() {
        @Override
        public TopicBean createFromParcel(Parcel in) {
            TopicBean bean = new TopicBean();
            // readList fills a list it is given, so the list has to exist before the read.
            bean.contentArray = new ArrayList<>();
            // The class loader lets the Serializable entries be restored; they come back in the
            // order they were written.
            in.readList(bean.contentArray, ContentArrayBean.class.getClassLoader());
            return bean;
        }

        @Override
        public TopicBean[] newArray(int size) {
            return new TopicBean[size];
        }
    };

    public List<ContentArrayBean> getContentArray() {
        return contentArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a negative length, after which readList adds nothing, so null
        // comes back as an empty list.
        dest.writeList(contentArray);
    }

    public static class ContentArrayBean implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
