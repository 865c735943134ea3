/*
 * The result is set before finish so a caller that started this screen for a result receives
 * RESULT_OK; leaving by back sets nothing, which Android reports as RESULT_CANCELED.
 */
package com.belvira.cn.activity;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseActivity;

/** The declaration of the real-person check; agreeing answers RESULT_OK. */
public class AuthDeclareActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth_declare;
    }

    @Override
    protected void initView() {
        findViewById(R.id.auth_declare_agree_tv).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
