package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.LoginInfoBean;
import com.belvira.cn.bean.SmsVerfiyCodeBean;

import java.util.HashMap;

/**
 * 登录契约
 */

public class LoginContract {

    /**
     * login takes the mobile and its SMS code, while quickLogin takes the one-key login token. Both
     * pass channelId and uId as Strings.
     */
    public interface Presenter{
        /**获取短信验证码*/
        void getSmsVerifyCode(String mobile);
        /**登录*/
        void login(String mobile, String code, String channelId, String uId);
        /**快速登录*/
        void quickLogin(String token, String channelId, String uId);
        /**微信登录*/
        void loginByWechat(HashMap<String, String> wechatInfo);
    }

    /**
     * The SMS code and login each have one success callback and one failure callback.
     */
    public  interface LoginView extends IView{
        /**
         * 获取短信验证码回调
         * @param data
         */
        void getSmsVerifyCodeSuccess(SmsVerfiyCodeBean data);
        /**
         * 获取短信验证码回调
         * @param msg
         */
        void getSmsVerifyCodeFail(String msg);

        /**
         * 登录成功回调
         * @param data
         */
        void loginSuccess(LoginInfoBean data);
        /**
         * 登录失败回调
         * @param msg
         */
        void loginFail(String msg);
    }

}
