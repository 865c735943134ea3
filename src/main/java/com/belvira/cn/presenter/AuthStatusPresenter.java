/*
 * Fetches the anchor application status from the same endpoint the authentication center uses,
 * then passes it to the view or toasts the failure message.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.AuthStatusContract;
import com.belvira.cn.util.ToastUtils;

public class AuthStatusPresenter extends BasePresenter<AuthStatusContract.View> implements AuthStatusContract.Presenter {

    @Override
    public void getAuthStatus() {
        request(api().getBeautyAuthStatus(), bean -> view.getAuthStatusSuccess(bean), ToastUtils::showToast);
    }
}
