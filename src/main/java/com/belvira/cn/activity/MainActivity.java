package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/** The main screen; it holds the app's tabs. */
public class MainActivity extends BaseActivity {
    /** Members greeted in this session; their rows show the chat button instead of greet. */
    public static List<Integer> greetIdList = new ArrayList<>();

    public static void startMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
    }
}
