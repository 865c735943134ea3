/*
 * Backs the post-call evaluation screen: the presenter loads like, dislike and report tag lists
 * and the call's revenue, submits the evaluation, and checks, adds or removes a blacklist entry.
 * Each request has a matching View callback, and all three tag loads deliver a List of TagBean.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.BlacklistStatusBean;
import com.belvira.cn.bean.RevenueBean;
import com.belvira.cn.bean.TagBean;

import java.util.List;

/**
 * 视频通话评价
 */
public class CallEvaluateContract {

    /**
     * commitEvaluate passes every id as a String, with one like tag id and one dislike tag id
     * rather than lists.
     */
    public interface Presenter{
        /** 获取点赞tag标签 */
        void getLikeTagList();

        /** 获取差评tag标签 */
        void getDislikeTagList();

        /** 获取举报类型 */
        void getReportItemList();

        /** 获取视频通话收益 */
        void getRevenue(String callId);

        /** 主播评价 */
        void commitEvaluate(String callId, String anchorId, String sessionId, String likeTagId, String dislikeTagId);

        /** 判断是否已被拉黑 */
        void hasAddBlacklist(String userId, String blacklistId);

        /** 加入黑名单 */
        void addToBlacklist(String userId, String blacklistId);

        /** 移除黑名单 */
        void removeFromBlacklist(String reasonId);
    }

    /**
     * hasAddBlacklist shares its name with the presenter method but receives the
     * BlacklistStatusBean result.
     */
    public interface View extends IView{
        /** 获取视频通话收益成功 */
        void getRevenueSuccess(RevenueBean revenue);

        /** 提交评价成功 */
        void commitSuccess();

        /** 显示点赞tag标签 */
        void showLikeTagList(List<TagBean> list);

        /** 显示差评标签 */
        void showDislikeTagList(List<TagBean> list);

        /** 显示举报标签 */
        void showReportItemList(List<TagBean> list);

        /** 判断是否已被拉黑后回调 */
        void hasAddBlacklist(BlacklistStatusBean status);

        /** 加入黑名单返回 */
        void addToBlacklistSuccess();

        /** 移除黑名单返回 */
        void removeFromBlacklistSuccess();
    }
}
