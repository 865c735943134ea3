/*
 * Holds my own profile as one snapshot: identity and body facts, home and native place,
 * verification and membership codes, counts of fans, follows, coins and integral, a voice
 * signature, eight TagBean lists, photos, videos, a share payload, and items still in review in
 * VerifyVOBean. No field has a setter, so a change shows here only in a newly loaded instance.
 */
package com.belvira.cn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * My own profile. birthday and dueTime are epoch milliseconds; isVip "1" member, "2" expired;
 * verifyVO holds the avatar and voice signature still in review.
 */
public class UserInfoBean implements Serializable {
    private int memberId;
    private String type;
    private String nickname;
    private String photo;
    private String sex;
    /**
     * A String holding epoch milliseconds, so parse it to a long before date math; for example
     * "86400000" is one day after the epoch.
     */
    private String birthday;
    private String constellation;
    /**
     * height and weight are Strings here, while PersonalInfoBean keeps height as an int.
     */
    private String height;
    private String weight;
    private String province;
    private String city;
    private String nativeProvince;
    private String nativeCity;
    private String signature;
    private String authenticate;
    /**
     * A String code compared as "1" or "2"; it is separate from the boolean vip in LoginInfoBean.
     */
    private String isVip;
    /**
     * Also epoch milliseconds as text, so it needs parsing before any comparison with the current
     * time.
     */
    private String dueTime;
    private int fans;
    private int favorite;
    /**
     * money and integral are separate balances, each a plain int.
     */
    private int money;
    private int integral;
    private String voiceSignature;
    /**
     * Duration of the approved voice signature; the one still in review has its own duration in
     * VerifyVOBean.
     */
    private int voiceSignatureDuration;
    private List<TagBean> onlineMoodV;
    private List<TagBean> maritalStatusV;
    private List<TagBean> educationV;
    private List<TagBean> incomeV;
    private List<TagBean> occupationV;
    private List<TagBean> housingV;
    private List<TagBean> hobbiesList;
    private List<TagBean> visualizeLabels;
    private List<PhotoBean> photoVOList;
    private List<VideoBean> videoDetailVOList;
    private ShareVo promotionShareVO;
    private VerifyVOBean verifyVO;
    /** 1 online (an anchor: on duty), 0 offline. */
    private int status;

    public int getMemberId() {
        return memberId;
    }

    public String getType() {
        return type;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getNativeProvince() {
        return nativeProvince;
    }

    public String getNativeCity() {
        return nativeCity;
    }

    public String getSignature() {
        return signature;
    }

    public String getAuthenticate() {
        return authenticate;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getDueTime() {
        return dueTime;
    }

    public int getFans() {
        return fans;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getMoney() {
        return money;
    }

    public int getIntegral() {
        return integral;
    }

    public String getVoiceSignature() {
        return voiceSignature;
    }

    public int getVoiceSignatureDuration() {
        return voiceSignatureDuration;
    }

    public List<TagBean> getOnlineMoodV() {
        return onlineMoodV;
    }

    public List<TagBean> getMaritalStatusV() {
        return maritalStatusV;
    }

    public List<TagBean> getEducationV() {
        return educationV;
    }

    public List<TagBean> getIncomeV() {
        return incomeV;
    }

    public List<TagBean> getOccupationV() {
        return occupationV;
    }

    public List<TagBean> getHousingV() {
        return housingV;
    }

    public List<TagBean> getHobbiesList() {
        return hobbiesList;
    }

    public List<TagBean> getVisualizeLabels() {
        return visualizeLabels;
    }

    public List<PhotoBean> getPhotoVOList() {
        return photoVOList;
    }

    public List<VideoBean> getVideoDetailVOList() {
        return videoDetailVOList;
    }

    public ShareVo getPromotionShareVO() {
        return promotionShareVO;
    }

    public int getStatus() {
        return status;
    }

    public VerifyVOBean getVerifyVO() {
        return verifyVO;
    }

    /**
     * Its three getters mirror the outer bean's photo, voiceSignature and voiceSignatureDuration,
     * holding the versions still in review next to the approved ones.
     */
    public static class VerifyVOBean implements Serializable {
        private String photo;
        private String voiceSignatureUrl;
        private int voiceSignatureDuration;

        public String getPhoto() {
            return photo;
        }

        public String getVoiceSignatureUrl() {
            return voiceSignatureUrl;
        }

        public int getVoiceSignatureDuration() {
            return voiceSignatureDuration;
        }
    }
}
