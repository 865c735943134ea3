/*
 * Wraps one list of recommended anchors; each entry carries only a nickname and a photo, both
 * read-only.
 */
package com.belvira.cn.bean;

import java.util.List;

/** Anchors online now that the server recommends (IM type 20). */
public class OnlineAnchorRecommendBean {
    private List<OnlineAnchorListBean> onlineAnchorList;

    public List<OnlineAnchorListBean> getOnlineAnchorList() {
        return onlineAnchorList;
    }

    /**
     * Static nested, so entries are built without an outer instance.
     */
    public static class OnlineAnchorListBean {
        private String nickname;
        private String photo;

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
