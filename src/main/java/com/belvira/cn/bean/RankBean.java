/*
 * Groups three ranked member lists that share one entry type, User, which carries an id, nickname,
 * photo and city.
 */
package com.belvira.cn.bean;

import java.io.Serializable;
import java.util.List;

/** The three ranks, best first: by gifts, top members, by calls. */
public class RankBean implements Serializable {
    private List<User> giftList;
    private List<User> topList;
    private List<User> liveList;

    public List<User> getGiftList() {
        return giftList;
    }

    public List<User> getTopList() {
        return topList;
    }

    public List<User> getLiveList() {
        return liveList;
    }

    /**
     * Every list holds this same type, and it carries no score field, only who the member is.
     */
    public static class User implements Serializable {
        private int memberId;
        private String nickname;
        private String photo;
        private String city;

        public int getMemberId() {
            return memberId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCity() {
            return city;
        }
    }
}
