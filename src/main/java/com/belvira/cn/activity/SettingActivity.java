package com.belvira.cn.activity;

import android.content.Intent;
import android.widget.TextView;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseActivity;
import com.belvira.cn.util.LoginUtils;

/** Feedback, online mood, binding a mobile, and logging out. */
public class SettingActivity extends BaseActivity {
    private static final int CODE_BIND_MOBILE = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        findViewById(R.id.feedback_tv).setOnClickListener(v -> launchActivity(FeedbackActivity.class));
        findViewById(R.id.online_status_tv).setOnClickListener(v -> launchActivity(OnlineStatusActivity.class));
        findViewById(R.id.bind_mobile_tv).setOnClickListener(v ->
                startActivityForResult(new Intent(this, BindMobileActivity.class), CODE_BIND_MOBILE));
        findViewById(R.id.logout_tv).setOnClickListener(v -> {
            // clears the stored login, so the next start shows the login screen too
            new LoginUtils(this).loginOut();
            LoginActivity.relogin(this);
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_BIND_MOBILE && resultCode == RESULT_OK) {
            ((TextView) findViewById(R.id.bind_mobile_tv)).setText(getString(R.string.setting_mobile_bound, data.getStringExtra("mobile")));
        }
    }
}
