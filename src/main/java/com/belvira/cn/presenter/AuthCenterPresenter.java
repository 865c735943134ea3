/*
 * Drives the authentication center screen. Each method fires one server call through the inherited
 * request helper and hands the answer to the view. Any failure message is shown as a toast.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.AuthCenterContract;
import com.belvira.cn.util.ToastUtils;

public class AuthCenterPresenter extends BasePresenter<AuthCenterContract.View> implements AuthCenterContract.Presenter {

    /** The anchor application's status (member/apply-status). */
    @Override
    public void getBeautyAuthStatus() {
        request(api().getBeautyAuthStatus(), status -> view.showBeautyAuthStatus(status), ToastUtils::showToast);
    }

    @Override
    public void checkBeautyAuthCondition() {
        request(api().checkBeautyAuthCondition(), status -> view.checkBeautyAuthConditionCallBack(status),
                ToastUtils::showToast);
    }
}
