package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.MobileAuthContract;
import com.belvira.cn.util.ToastUtils;

import java.util.HashMap;

import io.reactivex.Observable;

public class MobileAuthPresenter extends BasePresenter<MobileAuthContract.View> implements MobileAuthContract.Presenter {
    /** The SMS type of a code that verifies a mobile. */
    private static final String SMS_TYPE_VERIFY = "2";

    @Override
    public void getVerifyCode(String phoneNo) {
        request(api().getSmsVerifyCode(phoneNo, SMS_TYPE_VERIFY), bean -> view.getVerifyCodeSuccess(bean),
                ToastUtils::showToast);
    }

    /** Step 2 of the anchor application (member/apply): mobile and code. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void submitMobileAuth(HashMap<String, String> maps) {
        request((Observable) api().applyAuth(maps), o -> view.submitAuthSuccess(), ToastUtils::showToast);
    }
}
