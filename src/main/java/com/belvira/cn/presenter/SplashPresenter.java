/*
 * Sends a token login for the splash screen and hands the outcome to the view: the answer on
 * success, the message on failure.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.SplashContract;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    /** Called as (MID, token), the order of ApiService.tokenLogin. */
    @Override
    public void tokenLogin(String mid, String token) {
        request(api().tokenLogin(mid, token), bean -> view.loginSuccess(bean), msg -> view.loginFail(msg));
    }
}
