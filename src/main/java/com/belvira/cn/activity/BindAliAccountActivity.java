/*
 * Screen for binding an Alipay account, with a static helper that launches it carrying the account
 * string.
 */
package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseActivity;

/**
 * <p>
 * 描述：绑定支付宝
 */
public class BindAliAccountActivity extends BaseActivity {


    /**
     * Puts the account under the "account" key of the launch intent.
     */
    public static void startActivity(Context context,String aliAccount){
        Intent intent = new Intent(context,BindAliAccountActivity.class);
        intent.putExtra("account",aliAccount);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bind_ali_account;
    }

    @Override
    protected void initView() {
    }
}
