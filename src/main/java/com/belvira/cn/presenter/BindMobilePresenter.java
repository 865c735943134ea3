/*
 * Binds a mobile number in two steps: getVerifyCode asks the server to send an SMS code of the
 * binding type, then bindMobile submits the number with the code the user typed.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.BindMobileContract;
import com.belvira.cn.util.ToastUtils;

public class BindMobilePresenter extends BasePresenter<BindMobileContract.View> implements BindMobileContract.Presenter {
    /** The SMS type of a code for binding a mobile. */
    private static final String SMS_TYPE_BIND = "2";

    @Override
    public void bindMobile(String mobile, String verifyCode) {
        // The answer's body is unused; the view is only told the bind worked.
        request(api().bindMobilePhone(mobile, verifyCode), data -> view.bindMobileSuccess(), ToastUtils::showToast);
    }

    @Override
    public void getVerifyCode(String mobile) {
        request(api().getSmsVerifyCode(mobile, SMS_TYPE_BIND), bean -> view.getVerifyCodeSuccess(bean), ToastUtils::showToast);
    }
}
