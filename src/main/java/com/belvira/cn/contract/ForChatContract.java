/*
 * Serves the chat page: loads live price changes and banners, joins instant chat with a purposes
 * string, and reads the current chat status.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.BannerBean;
import com.belvira.cn.bean.JoinChatResultBean;
import com.belvira.cn.bean.LivePriceBean;

import java.util.List;

/**
 * 我要聊天
 */
public class ForChatContract {

    /**
     * Every presenter call except joinForChat takes no arguments.
     */
    public interface Presenter{
        /** 获取实时价格涨跌 */
        void getLivePriceChange();
        /** 获取banner */
        void getBannerChange();

        /** 加入即时聊天 */
        void joinForChat(String purposes);

        /** 获取我要聊天状态 */
        void getForchatStatus();
    }

    /**
     * Only the price load has a failure callback; joining and status reads both deliver a
     * JoinChatResultBean.
     */
    public interface ForChatView extends IView{
        /** 获取实时价格成功 */
        void getLivePriceSuccess(List<LivePriceBean> list);

        /** 获取实时价格失败 */
        void getLivePriceFail(String msg);

        /** 获取banner成功 */
        void getBannerSuccess(List<BannerBean> list);

        /** 加入即时聊天成功 */
        void joinChatSuccess(JoinChatResultBean result);

        /** 获取我要聊天状态成功 */
        void getForchatStatusSuccess(JoinChatResultBean result);
    }
}
