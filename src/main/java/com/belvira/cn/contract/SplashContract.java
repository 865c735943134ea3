/*
 * Defines the token login contract: tokenLogin's outcome reaches the view as loginSuccess with the
 * login info, or loginFail with a message.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.LoginInfoBean;

public class SplashContract {

    public interface Presenter {
        void tokenLogin(String mid, String token);
    }

    public interface View extends IView {

        void loginSuccess(LoginInfoBean loginInfoBean);

        void loginFail(String message);
    }
}
