/*
 * Shows the outcome of an authentication review described by the AuthStatusBean passed in the
 * launch intent. initView first fills the pending look, then adjusts it by status: 0 keeps
 * pending, 1 swaps to the success layout, and 2 rewrites the pending layout as a failure with the
 * audit remark and a continue button. startActivity is the launch helper that puts the bean under
 * the key initView reads. continueAuth reads the bean's verify step to open the matching step
 * screen, passes the same bean on, and closes this screen.
 */
package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseActivity;
import com.belvira.cn.bean.AuthStatusBean;

/**
 * <p>
 * 描述：认证结果
 */
public class AuthResultActivity extends BaseActivity {

    /**
     * Shared key: startActivity writes the bean under it, initView reads it, and continueAuth
     * forwards the bean under it so the next step screen can read it the same way.
     */
    public static final String AUTH_STATUS = "authStatus";

    @BindView(R.id.auth_unsuccess_layout)
    LinearLayout authUnsuccessLayout;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.status_iv)
    ImageView statusIv;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.continue_tv)
    TextView tvContinue;
    @BindView(R.id.auth_success_layout)
    LinearLayout authSuccessLayout;

    /**
     * Null when the screen is opened without the extra. initView makes the continue button visible
     * only in the status 2 branch, which is reached only with a non-null bean.
     */
    private AuthStatusBean statusBean;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth_result;
    }

    @Override
    protected void initView() {
        // The pending look is applied first so the screen has consistent content even when the
        // extra is missing or the status is not 0, 1 or 2.
        setInAuthView();

        statusBean = (AuthStatusBean) getIntent().getSerializableExtra(AUTH_STATUS);
        if(statusBean!=null) {
            // Status values other than 0, 1 and 2 leave the pending view set above.
            switch (statusBean.getStatus()) {
                case 0: //审核中
                    setInAuthView();
                    break;
                case 1: //通过
                    // Success hides the whole pending/failure layout rather than rewriting its
                    // text.
                    authUnsuccessLayout.setVisibility(View.GONE);
                    authSuccessLayout.setVisibility(View.VISIBLE);
                    break;
                case 2: //不通过
                    // Failure reuses the layout setInAuthView already made visible, replacing its
                    // title, icon and tips; the audit remark is formatted into the
                    // auth_fail_reason string.
                    statusTv.setText("抱歉，您的申请资料不合适");
                    statusIv.setImageResource(R.mipmap.status_auth_fail);
                    tipsTv.setText(getString(R.string.auth_fail_reason,statusBean.getAuditRemark()));
                    tvContinue.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Shows the pending/failure layout, hides the success layout and fills the pending text;
     * calling it again for status 0 just repeats the same values.
     */
    private void setInAuthView(){
        authUnsuccessLayout.setVisibility(View.VISIBLE);
        authSuccessLayout.setVisibility(View.GONE);
        statusTv.setText("审核中");
        statusIv.setImageResource(R.mipmap.status_in_auth);
        tipsTv.setText("预计审核时间：1-3个工作日 请耐心等待");
    }

    public static void startActivity(Context context, AuthStatusBean statusBean){
        Intent intent = new Intent(context,AuthResultActivity.class);
        intent.putExtra(AUTH_STATUS,statusBean);
        context.startActivity(intent);
    }

    @OnClick(R.id.continue_tv)
    public void continueAuth(){
        Intent intent  = new Intent();
        // Example: a step of "31" opens VerifyUploadActivity, "4" opens RealNameAuthActivity, and
        // null, "" or "2" fall to UserInfoAuthActivity; the isEmpty checks keep startsWith from
        // running on null.
        String step = statusBean.getVerifyStep();
        // A verify step starting with "3" resumes at the upload screen. A step starting with "4"
        // resumes at real-name auth. Any other step starts again at the first step, the profile.
        if(!TextUtils.isEmpty(step)&&step.startsWith("3")){
            intent.setClass(this,VerifyUploadActivity.class);
        }else if(!TextUtils.isEmpty(step)&&step.startsWith("4")){
            intent.setClass(this,RealNameAuthActivity.class);
        }else{
            intent.setClass(this,UserInfoAuthActivity.class);
        }

        intent.putExtra(AUTH_STATUS,statusBean);
        startActivity(intent);
        // Closing here means pressing back on the step screen does not return to this result.
        finish();
    }
}
