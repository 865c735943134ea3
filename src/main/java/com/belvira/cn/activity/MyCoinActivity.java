package com.belvira.cn.activity;

/** Where the gift dialogs' "充值" leads: the wallet, whose coin top-up it shows. */
public class MyCoinActivity extends MyWalletActivity {
}
