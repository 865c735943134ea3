package com.belvira.cn.util;

import android.app.Activity;

import com.belvira.cn.bean.PaySuccessEventBean;
import com.belvira.cn.bean.WeChatPayResultBean;

import org.greenrobot.eventbus.EventBus;

import pay.Payment;

/** Hands the server's order to WeChat Pay or Alipay; a paid order posts PaySuccessEventBean. */
public class PayUtils {
    private final Activity activity;

    public PayUtils(Activity activity) {
        this.activity = activity;
    }

    public void weChatPay(WeChatPayResultBean payInfo) {
        onPayResult(Payment.pay(activity, "wx", payInfo.getPrepayid()));
    }

    /** orderInfo: the signed order string of alipay-generate. */
    public void aliPay(String orderInfo) {
        onPayResult(Payment.pay(activity, "alipay", orderInfo));
    }

    private void onPayResult(boolean paid) {
        if (paid) {
            EventBus.getDefault().post(new PaySuccessEventBean());
        } else {
            ToastUtils.showToast("支付未完成");
        }
    }
}
