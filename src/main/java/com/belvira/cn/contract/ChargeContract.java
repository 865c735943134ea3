/*
 * Loads recharge packages and requests payment info for Alipay or WeChat Pay, each taking an int
 * checkData; Alipay info returns as a String and WeChat info as a WeChatPayResultBean.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.ChargeItemBean;
import com.belvira.cn.bean.WeChatPayResultBean;

import java.util.List;

/**
 * 充值
 */
public class ChargeContract {

    public interface Presenter{
        /** 获取充值列表 */
        void getChargePackageList();

        /** 获取支付宝信息 */
        void getAliPayInfo(int checkData);

        /** 获取微信支付信息 */
        void getWeixinPayInfo(int checkData);
    }

    /**
     * getOrderInfoFail is the only failure callback and takes a message.
     */
    public interface View extends IView{
        /** 获取充值列表 */
        void showChargePackageList(List<ChargeItemBean> list);

        /** 获取充值信息成功 */
        void getAliPayInfoSuccess(String param);

        /** 获取充值信息成功 */
        void getWeixinPayInfoSuccess(WeChatPayResultBean data);

        /** 获取充值信息失败 */
        void getOrderInfoFail(String msg);
    }
}
