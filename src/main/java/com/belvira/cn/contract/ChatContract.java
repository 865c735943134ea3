package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.BlacklistStatusBean;
import com.belvira.cn.bean.GiftBean;
import com.belvira.cn.bean.GiftSendResultBean;
import com.belvira.cn.bean.PersonalInfoBean;
import com.belvira.cn.bean.TopicBean;
import com.belvira.cn.bean.VideoCallBean;

import java.util.List;

/**
 * 聊天
 */
public class ChatContract {

    /**
     * All calls return void; results arrive through the View callbacks. Both call-request variants
     * report through sendVideoCallSuccess. addToBlacklist takes two ids, while removeFromBlacklist
     * takes only blackId.
     */
    public interface Presenter{
        /** 获取个人信息 */
        void getUserInfo(String mid, String targetId);
        /** 获取礼物列表 */
        void getGiftList();
        /** 获取话题列表 */
        void getChatTopicList();
        /** 判断是否已被拉黑 */
        void hasAddBlacklist(String blackMemberId, String operatorId);
        /** 加入黑名单 */
        void addToBlacklist(String mid, String blackMemberId);
        /** 移除黑名单 */
        void removeFromBlacklist(String blackId);
        /** 添加关注
         * @param watchType 关注状态 关注 已关注*/
        void addAttention(String userId, int watchType);
        /** 赠送礼物 */
        void sendGift(String userId, String anchorId, int giftId);
        /** 建立通话请求 -- 用户呼叫主播 */
        void sendCallRequestByUser(String userId, String anchorId);
        /** 建立通话请求 -- 主播呼叫用户 */
        void sendCallRequestByAnchor(String userId);
    }

    /**
     * hasAddBlacklist has the same name as the Presenter method but receives a
     * BlacklistStatusBean. Results from getUserInfo arrive through showUserInfo.
     */
    public interface View extends IView{
        /** 获取个人信息成功 */
        void showUserInfo(PersonalInfoBean userInfo);
        /** 获取礼物列表成功 */
        void showGiftList(List<GiftBean> list);
        /** 获取话题列表成功 */
        void showTopicList(List<TopicBean> list);
        /** 判断是否已被拉黑后回调 */
        void hasAddBlacklist(BlacklistStatusBean status);
        /** 加入黑名单返回 */
        void addToBlacklistSuccess();
        /** 移除黑名单返回 */
        void removeFromBlacklistSuccess();
        /** 添加关注成功 */
        void addAttentionSuccess();
        /** 赠送礼物返回 */
        void sendGiftSuccess(GiftSendResultBean result);
        /** 发起视频通话成功 */
        void sendVideoCallSuccess(VideoCallBean call);
    }
}
