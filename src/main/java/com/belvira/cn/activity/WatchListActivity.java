/*
 * Screen that only sets the activity_watch_list layout; initView is empty, so no views are wired.
 */
package com.belvira.cn.activity;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseActivity;

/**
 * 关注
 */

public class WatchListActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_watch_list;
    }

    @Override
    protected void initView() {

    }
}
