/*
 * Binds a mobile number with an SMS code. Every edit to either field refreshes the trimmed mobile
 * and verifyCode fields and re-enables or disables the two buttons. Requesting a code sends the
 * mobile to the presenter; on success the code button is disabled and a 60-second countdown runs
 * on it. Binding sends both values; on success the number goes back to the caller with RESULT_OK
 * and the screen closes. The timer is cancelled in onDestroy.
 */
package com.belvira.cn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.gyf.immersionbar.ImmersionBar;
import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.SmsVerfiyCodeBean;
import com.belvira.cn.contract.BindMobileContract;
import com.belvira.cn.presenter.BindMobilePresenter;

/**
 * <p>
 * 描述：绑定手机号
 */
public class BindMobileActivity extends BaseMVPActivity<BindMobilePresenter> implements BindMobileContract.View {

    @BindView(R.id.mobile_edt)
    EditText edtMobile;
    @BindView(R.id.verify_code_edt)
    EditText edtVerifyCode;
    @BindView(R.id.get_verify_code_tv)
    TextView tvGetVerifyCode;
    @BindView(R.id.bind_tv)
    TextView tvBind;

    /**
     * Trimmed copies refreshed on each text change; the presenter calls send these, not the raw
     * edit text.
     */
    private String mobile;
    private String verifyCode;
    /**
     * True while the countdown runs, so typing does not re-enable the code button mid-countdown.
     */
    private boolean isCountDown;
    /**
     * Seconds left: it sets the timer length when the timer is first built, drops by one per tick,
     * and is reset to 60 in onFinish.
     */
    private int countDownTime = 60;
    private CountDownTimer countDownTimer;

    @Override
    public void setStatusBar() {
        // The keyboard mode asks for the soft keyboard to be shown when the screen opens.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarEnable(false)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                .init();
    }

    @Override
    protected BindMobilePresenter createPresenter() {
        return new BindMobilePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public void getVerifyCodeSuccess(SmsVerfiyCodeBean verifyCodeBean) {
        // Disabled at once so the button cannot be pressed again before the countdown text
        // appears.
        tvGetVerifyCode.setEnabled(false);
        startCountdownTimer();
    }

    private void startCountdownTimer(){
        // The timer is built once and reused; its 60000 ms length is fixed at creation.
        if(countDownTimer==null){
            countDownTimer = new CountDownTimer(countDownTime*1000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The count comes from this field rather than millisUntilFinished: it starts
                    // at 60, so the first tick shows "59s".
                    countDownTime-=1;
                    tvGetVerifyCode.setText(countDownTime+"s");
                }

                @Override
                public void onFinish() {
                    tvGetVerifyCode.setEnabled(true);
                    tvGetVerifyCode.setText("重新获取");
                    // Reset so the next countdown starts from 60 again.
                    countDownTime = 60;
                    isCountDown = false;
                }
            };
        }
        // Cancelling first clears any pending ticks, so a restart does not run two tick streams.
        countDownTimer.cancel();
        countDownTimer.start();
        isCountDown = true;
    }

    @Override
    public void bindMobileSuccess() {
        Intent intent = new Intent();
        // The caller reads the bound number from the "mobile" extra.
        intent.putExtra("mobile",mobile);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.bind_tv)
    public void bindMobile(){
        // The button is enabled only while the mobile is 11 characters and the code is not empty.
        presenter.bindMobile(mobile,verifyCode);
    }

    @OnClick(R.id.get_verify_code_tv)
    public void getVerifyCode(){
        presenter.getVerifyCode(mobile);
    }

    /**
     * One handler serves both edit texts, because either edit can change which buttons apply.
     */
    @OnTextChanged(value = {R.id.mobile_edt,R.id.verify_code_edt},callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        enableBindAndVerifyCodeTv();
    }

    private void enableBindAndVerifyCodeTv() {
        // Example: "12345678901" with an empty code enables only the code button (unless counting
        // down); with 10 characters both buttons are disabled.
        mobile = edtMobile.getText().toString().trim();
        verifyCode = edtVerifyCode.getText().toString().trim();
        // Only an 11-character number enables the code button and the bind button.
        if(mobile.length()==11){
            // During a countdown the code button stays disabled even for a valid number; onFinish
            // re-enables it.
            if(!isCountDown) {
                tvGetVerifyCode.setEnabled(true);
            }
            if (!TextUtils.isEmpty(verifyCode)) {
                tvBind.setEnabled(true);
            } else {
                tvBind.setEnabled(false);
            }
        }else{
            tvGetVerifyCode.setEnabled(false);
            tvBind.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks from touching the views after the screen is gone.
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
