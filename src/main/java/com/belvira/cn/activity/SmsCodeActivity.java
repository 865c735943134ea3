/*
 * Screen where the user enters an SMS code for a mobile number passed in the intent. Once the code
 * view reports a full code, it logs in through the presenter using the channel and share ids from
 * the same intent. A 60-second countdown starts when the screen opens and again after each
 * successful resend, and it disables the send row until it ends. Results come back through the
 * LoginView callbacks: a login success goes to LoginUtils, and each failure shows a toast.
 */
package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.LoginInfoBean;
import com.belvira.cn.bean.SmsVerfiyCodeBean;
import com.belvira.cn.contract.LoginContract;
import com.belvira.cn.presenter.LoginPresenter;
import com.belvira.cn.util.LoginUtils;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.view.SmsCodeView;

public class SmsCodeActivity extends BaseMVPActivity<LoginPresenter> implements LoginContract.LoginView {
    @BindView(R.id.sms_code_view)
    SmsCodeView smsCodeView;
    @BindView(R.id.countdown_time_tv)
    TextView tvCountDownSeconds;
    @BindView(R.id.send_layout)
    LinearLayout llSend;

    private String mobile;
    /**
     * Seconds shown on the label, kept apart from the timer's own remaining time; each tick lowers
     * it by one and onFinish puts it back to 60.
     */
    private int countDownTime = 60;
    private CountDownTimer countDownTimer;
    /**
     * These defaults are overwritten in getBundleData, and getStringExtra gives null for any extra
     * that is absent.
     */
    private String channelId = "0";
    private String shareUid = "0";

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .navigationBarEnable(false)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sms_code;
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();

        // The keys must match the ones written in startActivity; shareUid is read from the
        // "shareId" extra.
        mobile = getIntent().getStringExtra("mobile");
        channelId = getIntent().getStringExtra("channelId");
        shareUid = getIntent().getStringExtra("shareId");
    }

    @Override
    protected void initView() {
        startCountdownTimer();

        smsCodeView.setInputCompleteListener(new SmsCodeView.InputCompleteListener() {
            @Override
            public void onComplete(String code) {
                // Fires when the code view reports the input complete, and the code is passed on
                // as entered.
                presenter.login(mobile,code,channelId,shareUid);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void getSmsVerifyCodeSuccess(SmsVerfiyCodeBean bean) {
        // Shows the label and locks the send row at once, before the restarted timer's first tick.
        tvCountDownSeconds.setVisibility(View.VISIBLE);
        llSend.setEnabled(false);
        startCountdownTimer();
    }

    @Override
    public void getSmsVerifyCodeFail(String reason) {
        ToastUtils.showToast(reason);
    }

    @Override
    public void loginSuccess(LoginInfoBean bean) {
        new LoginUtils(this).loginSuccess(bean);
    }

    @Override
    public void loginFail(String reason) {
        ToastUtils.showToast(reason);
    }

    private void startCountdownTimer() {
        if (countDownTimer == null) {
            // 60000 ms in steps of 1000 ms; each tick takes countDownTime down by one, so it goes
            // 60 to 59 and shows "59s".
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countDownTime--;
                    tvCountDownSeconds.setVisibility(View.VISIBLE);
                    tvCountDownSeconds.setText(countDownTime + "s");
                    llSend.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    tvCountDownSeconds.setVisibility(View.GONE);
                    llSend.setEnabled(true);
                    // Reset so the next start counts down from 60 again.
                    countDownTime = 60;
                }
            };
        }
        // One timer is created and reused, and cancelling first makes a resend restart it rather
        // than run a second countdown beside it.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @OnClick(R.id.send_layout)
    public void sendSmsCode() {
        presenter.getSmsVerifyCode(mobile);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from touching the views once the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick(R.id.back_iv)
    public void back() {
        finish();
    }

    /**
     * Writes the extras that getBundleData reads back under the same keys.
     */
    public static void startActivity(Context context, String mobile,String channelId,String shareId) {
        Intent intent = new Intent(context, SmsCodeActivity.class);
        intent.putExtra("mobile",mobile);
        intent.putExtra("channelId", channelId);
        intent.putExtra("shareId", shareId);
        context.startActivity(intent);
    }
}
