package com.belvira.cn.activity;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseActivity;

/** The wallet: coin top-up (BalanceFragment in the layout), withdrawal and account detail. */
public class MyWalletActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initView() {
        findViewById(R.id.wallet_withdraw_tv).setOnClickListener(v -> launchActivity(WithdrawApplyActivity.class));
        findViewById(R.id.wallet_account_detail_tv).setOnClickListener(v -> launchActivity(AccountDetailActivity.class));
    }
}
