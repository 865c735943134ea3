/*
 * Holds another member's profile as loaded: identity and basic facts, online state, the follow
 * flag, a voice signature with its duration, dictionary tag lists, album photos, videos and a
 * share payload. isFavorite is the only field with a setter, so the follow state is the one value
 * that can change after loading while everything else stays as read.
 */
package com.belvira.cn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Another member's profile page. status 0 is offline; isFavorite is 1 when I follow the member;
 * the ...V lists hold the chosen dictionary entries.
 */
public class PersonalInfoBean implements Serializable {
    private int id;
    /**
     * id is an int and memberId a String; they are separate fields and nothing here derives one
     * from the other.
     */
    private String memberId;
    private String nickname;
    private String photo;
    private String sex;
    private int age;
    private String city;
    private int height;
    /**
     * status is an int here, whereas RecommendBean keeps the same state as a String, so compare
     * with 0 numerically.
     */
    private int status;
    /**
     * Ready-made text for display; nothing in this class computes it from a timestamp.
     */
    private String lastOnLineTimeDesc;
    private String authenticate;
    private String signature;
    private int isFavorite;
    private String voiceSignature;
    private int voiceSignatureDuration;
    private List<TagBean> onlineMoodV;
    private List<TagBean> maritalStatusV;
    private List<TagBean> educationV;
    private List<TagBean> incomeV;
    private List<TagBean> housingV;
    /**
     * hobbiesList uses TagBean entries just like the ...V lists.
     */
    private List<TagBean> hobbiesList;
    /**
     * Album photos and videos reuse PhotoBean and VideoBean, whose isVerify codes give each item's
     * review state.
     */
    private List<PhotoBean> photoVOList;
    private List<VideoBean> videoDetailVOList;
    private ShareVo promotionShareVO;

    public int getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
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

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public int getHeight() {
        return height;
    }

    public int getStatus() {
        return status;
    }

    public String getLastOnLineTimeDesc() {
        return lastOnLineTimeDesc;
    }

    public String getAuthenticate() {
        return authenticate;
    }

    public String getSignature() {
        return signature;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    /**
     * After a follow or unfollow, setting 1 or 0 here lets the loaded profile reflect the new
     * state without a reload.
     */
    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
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

    public List<TagBean> getHousingV() {
        return housingV;
    }

    public List<TagBean> getHobbiesList() {
        return hobbiesList;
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
}
