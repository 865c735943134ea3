/*
 * Supplies only its layout; initView is empty, so the screen shows whatever the layout itself
 * defines.
 */
package com.belvira.cn.activity;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseActivity;

/**
 * 粉丝列表
 */
public class FansListActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fans_list;
    }

    @Override
    protected void initView() {

    }
}
