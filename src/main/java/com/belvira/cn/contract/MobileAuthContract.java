/*
 * Requests a verification code for a phone number and submits authentication fields as a String
 * map; both have success callbacks and neither has a failure callback.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.SmsVerfiyCodeBean;

import java.util.HashMap;

/**
 * 实名认证契约
 */
public class MobileAuthContract {

    public interface Presenter{
        /** 获取验证码 */
        void getVerifyCode(String phoneNo);
        /** 提交实名认证 */
        void submitMobileAuth(HashMap<String, String> maps);
    }

    public interface View extends IView{
        /** 获取验证码 */
        void getVerifyCodeSuccess(SmsVerfiyCodeBean verifyCode);
        /** 提交实名认证成功 */
        void submitAuthSuccess();
    }
}
