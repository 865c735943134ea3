/*
 * getVerifyCode requests a code for a number and bindMobile sends the number together with a code;
 * each reports success through its own View callback, and no failure callback is declared.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.SmsVerfiyCodeBean;

/**
 * 绑定手机号码
 */
public class BindMobileContract {
    public interface Presenter{
        /** 绑定手机号码 */
        void bindMobile(String mobile, String verifyCode);

        /** 获取验证码 */
        void getVerifyCode(String mobile);
    }

    public interface View extends IView{
        /** 绑定手机号码成功 */
        void bindMobileSuccess();

        /** 获取验证码 */
        void getVerifyCodeSuccess(SmsVerfiyCodeBean verifyCode);
    }
}
