/*
 * Loads message banners and the message list with argument-free requests; banners come with both
 * success and failure callbacks.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.BannerBean;

import java.util.List;

/**
 * 消息契约类
 */
public class MessageContract {

    public interface Presenter{
        /**获取消息轮播图*/
        void getMsgBannerListChange();
        /**获取消息列表*/
        void getMessageListChange();
    }

    /**
     * The message item callbacks carry no data, so neither passes list contents to the view.
     */
    public interface MessageView extends IView{
        /**加载Banner成功*/
        void loadBannerSuccess(List<BannerBean> data);
        /**加载Banner失败*/
        void loadBannerFail(String msg);

        /**展示消息列表项成功*/
        void showMessageItemSuccess();
        /**展示消息列表项失败*/
        void showMessageItemFail();
    }
}
