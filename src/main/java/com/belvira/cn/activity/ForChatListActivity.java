/*
 * Plain screen that only inflates activity_for_chat_activity; initView sets nothing up.
 */
package com.belvira.cn.activity;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseActivity;

/**
 * @describe 闲聊列表
 */

public class ForChatListActivity extends BaseActivity{


    @Override
    protected void initView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_for_chat_activity;
    }
}
