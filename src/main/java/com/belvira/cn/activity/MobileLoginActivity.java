/*
 * The channel id and share uid travel as extras from startActivity to getBundleData and on to
 * SmsCodeActivity, so they reach the code screen unchanged. The number is kept in a field between
 * the code request and its success callback. The login callbacks hand a result to LoginUtils or
 * show the failure message.
 */
package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.LoginInfoBean;
import com.belvira.cn.bean.SmsVerfiyCodeBean;
import com.belvira.cn.contract.LoginContract;
import com.belvira.cn.presenter.LoginPresenter;
import com.belvira.cn.util.LoginUtils;
import com.belvira.cn.util.ToastUtils;

/**
 * Phone login: asks the server for an SMS code for the number, then opens SmsCodeActivity to enter
 * it.
 */
public class MobileLoginActivity extends BaseMVPActivity<LoginPresenter> implements LoginContract.LoginView {
    private EditText edtMobile;
    private String mobile;
    private String channelId;
    private String shareUid;

    /**
     * The extra keys come from LoginActivity, the same keys getBundleData reads back.
     */
    public static void startActivity(Context context, String channelId, String shareUid) {
        Intent intent = new Intent(context, MobileLoginActivity.class);
        intent.putExtra(LoginActivity.CHANNEL_ID, channelId);
        intent.putExtra(LoginActivity.SHARE_ID, shareUid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mobile_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void getBundleData() {
        // Either value is null when started without that extra and is passed on as it is.
        channelId = getIntent().getStringExtra(LoginActivity.CHANNEL_ID);
        shareUid = getIntent().getStringExtra(LoginActivity.SHARE_ID);
    }

    @Override
    protected void initView() {
        edtMobile = findViewById(R.id.edt_mobile);
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        findViewById(R.id.get_code_tv).setOnClickListener(v -> {
            // Kept in a field because getSmsVerifyCodeSuccess uses it later; editing the box after
            // the tap does not change what is passed on.
            mobile = edtMobile.getText().toString().trim();
            // Only the length is checked: 11 characters pass whatever they are, while 10, e.g.
            // "1380000000", shows a toast and sends no request.
            if (mobile.length() != 11) {
                ToastUtils.showToast(R.string.mobile_invalid);
                return;
            }
            presenter.getSmsVerifyCode(mobile);
        });
    }

    @Override
    public void getSmsVerifyCodeSuccess(SmsVerfiyCodeBean data) {
        // Opens the code screen with the number that was requested and both extras received at
        // start.
        SmsCodeActivity.startActivity(this, mobile, channelId, shareUid);
    }

    @Override
    public void getSmsVerifyCodeFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void loginSuccess(LoginInfoBean data) {
        new LoginUtils(this).loginSuccess(data);
    }

    @Override
    public void loginFail(String msg) {
        ToastUtils.showToast(msg);
    }
}
