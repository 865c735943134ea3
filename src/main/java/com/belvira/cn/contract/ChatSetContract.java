/*
 * Backs the chat settings page: loads the other user's info, checks, adds and removes a blacklist
 * entry, loads report types and follows the user. Each presenter request maps to one View
 * callback.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.BlacklistStatusBean;
import com.belvira.cn.bean.PersonalInfoBean;
import com.belvira.cn.bean.TagBean;

import java.util.List;

/**
 * 聊天设置页
 */
public class ChatSetContract {

    /**
     * addToBlacklist takes the member id and the blocked id, while removeFromBlacklist needs only
     * the blacklist id.
     */
    public interface Presenter{
        /** 获取个人信息 */
        void getUserInfo(String mid, String targetId);

        /** 判断是否已被拉黑 */
        void hasAddBlacklist(String blackMemberId, String operatorId);

        /** 加入黑名单 */
        void addToBlacklist(String mid, String blackMemberId);

        /** 移除黑名单 */
        void removeFromBlacklist(String blackId);

        /** 获取举报类型 */
        void getReportItemList();

        /** 添加关注
         * @param watchType 关注状态 关注 已关注*/
        void addAttention(String userId, int watchType);
    }

    /**
     * hasAddBlacklist mirrors the presenter name but receives the BlacklistStatusBean.
     */
    public interface View extends IView{
        /** 获取个人信息成功 */
        void showUserInfo(PersonalInfoBean userInfo);

        /** 判断是否已被拉黑后回调 */
        void hasAddBlacklist(BlacklistStatusBean status);

        /** 加入黑名单返回 */
        void addToBlacklistSuccess();

        /** 移除黑名单返回 */
        void removeFromBlacklistSuccess();

        /** 显示举报标签 */
        void showReportItemList(List<TagBean> list);

        /** 添加关注 */
        void addAttentionSuccess();
    }
}
