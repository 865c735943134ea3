package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.AnchorStatusSetResultBean;
import com.belvira.cn.bean.LivePriceBean;

import java.util.List;

/**
 * 设置页契约
 */
public class SettingContract {

    /**
     * Prices are passed as Strings, and setAnchorStatus takes an int id.
     */
    public interface Presenter{
        /** 设置主播状态 */
        void setAnchorStatus(int id);
        /** 退出登陆 */
        void loginOut();
        /** 获取价格列表 */
        void getCallPriceList();
        /** 设置价格 */
        void setLivePrice(String voicePrice, String videoPrice);
    }

    /**
     * loginOutFail is the only callback with a failure message; setAnchorStatusFail carries none.
     */
    public interface View extends IView {
        /** 设置主播状态返回 */
        void setAnchorStatusSuccess(AnchorStatusSetResultBean result);
        /** 设置主播状态返回 */
        void setAnchorStatusFail();
        /** 退出登陆 */
        void loginOutFail(String msg);
        /** 设置价格 */
        void setPriceSuccess();
        /** 退出登陆 */
        void loginOutSuccess();
        /** 获取价格列表 */
        void showPriceList(List<LivePriceBean> list);
    }
}
