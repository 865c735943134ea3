/*
 * The code request sends the trimmed number as typed. Next sends the number, the code and the step
 * number as one map; only a successful answer moves on, replacing this screen with the upload
 * screen.
 */
package com.belvira.cn.activity;

import android.widget.EditText;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.SmsVerfiyCodeBean;
import com.belvira.cn.contract.MobileAuthContract;
import com.belvira.cn.presenter.MobileAuthPresenter;
import com.belvira.cn.util.ToastUtils;

import java.util.HashMap;

/** Step 2 of the anchor application: the mobile and its SMS code, then the photos. */
public class MobileAuthActivity extends BaseMVPActivity<MobileAuthPresenter> implements MobileAuthContract.View {
    private EditText edtMobile;
    private EditText edtCode;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mobile_auth;
    }

    @Override
    protected MobileAuthPresenter createPresenter() {
        return new MobileAuthPresenter();
    }

    @Override
    protected void initView() {
        edtMobile = findViewById(R.id.mobile_auth_mobile_edt);
        edtCode = findViewById(R.id.mobile_auth_code_edt);
        findViewById(R.id.mobile_auth_get_code_tv).setOnClickListener(
                v -> presenter.getVerifyCode(edtMobile.getText().toString().trim()));
        findViewById(R.id.mobile_auth_next_tv).setOnClickListener(v -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", edtMobile.getText().toString().trim());
            params.put("code", edtCode.getText().toString().trim());
            // The step number travels as the string "2", not as an int.
            params.put("submitStep", "2");
            presenter.submitMobileAuth(params);
        });
    }

    @Override
    public void getVerifyCodeSuccess(SmsVerfiyCodeBean verifyCode) {
        ToastUtils.showToast("验证码已发送");
    }

    @Override
    public void submitAuthSuccess() {
        // finish after the launch, so back from the upload screen does not land on this step
        // again.
        launchActivity(VerifyUploadActivity.class);
        finish();
    }
}
