/*
 * Handles sign-in by SMS code, one-tap token and WeChat, and each login path ends in loginSuccess
 * or loginFail with the server's answer. Unlike most presenters here, it sends every failure to
 * the view rather than toasting it. Only quickLogin shows a loading indicator itself, while the
 * token and WeChat paths both hide it when they finish.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.LoginContract;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.Presenter {
    /** The SMS type of a login code. */
    private static final String SMS_TYPE_LOGIN = "1";

    @Override
    public void getSmsVerifyCode(String mobile) {
        request(api().getSmsVerifyCode(mobile, SMS_TYPE_LOGIN),
                bean -> view.getSmsVerifyCodeSuccess(bean), msg -> view.getSmsVerifyCodeFail(msg));
    }

    /** Called as (mobile, code, channelId, uId), the order of ApiService.login. */
    @Override
    public void login(String mobile, String code, String channelId, String uId) {
        request(api().login(mobile, code, channelId, uId), bean -> view.loginSuccess(bean), msg -> view.loginFail(msg));
    }

    /** Called as (token, channelId, uId), the order of ApiService.quickLogin. */
    @Override
    public void quickLogin(String token, String channelId, String uId) {
        view.showLoading();
        request(api().quickLogin(token, channelId, uId), bean -> {
            view.hideLoading();
            view.loginSuccess(bean);
        }, msg -> {
            view.hideLoading();
            view.loginFail(msg);
        });
    }

    @Override
    public void loginByWechat(HashMap<String, String> wechatInfo) {
        // The WeChat fields go to the server as one map.
        request(api().loginByWechat(wechatInfo), bean -> {
            view.hideLoading();
            view.loginSuccess(bean);
        }, msg -> {
            view.hideLoading();
            view.loginFail(msg);
        });
    }
}
