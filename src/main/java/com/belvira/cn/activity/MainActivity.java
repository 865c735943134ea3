package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.belvira.cn.R;
import com.belvira.cn.adapter.MainFragmentAdapter;
import com.belvira.cn.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/** The main screen: the five tabs of MainFragmentAdapter, switched by the tab bar or by swiping. */
public class MainActivity extends BaseActivity {
    /** Members greeted in this session; their rows show the chat button instead of greet. */
    public static List<Integer> greetIdList = new ArrayList<>();
    private static final int[] TAB_IDS = {R.id.tab_find, R.id.tab_voice, R.id.tab_video, R.id.tab_message, R.id.tab_my};

    public static void startMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ViewPager viewPager = findViewById(R.id.main_vp);
        RadioGroup tabs = findViewById(R.id.main_tab_rg);
        viewPager.setOffscreenPageLimit(TAB_IDS.length - 1);
        viewPager.setAdapter(new MainFragmentAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabs.check(TAB_IDS[position]);
            }
        });
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) viewPager.setCurrentItem(i, false);
            }
        });
    }
}
