/*
 * Screen that only inflates its layout from getLayoutResId; initView adds nothing more.
 */
package com.belvira.cn.activity;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseActivity;

public class TaskEncourageActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_task_encourage;
    }

    @Override
    protected void initView() {

    }
}
