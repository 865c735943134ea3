/*
 * Keeps the pager and the tab group in step in both directions through TAB_IDS. initData starts a
 * main-thread loop that asks the presenter to keep me online and reposts itself every
 * KEEP_ONLINE_MILLIS until onDestroy removes it. The same call starts the version check, whose
 * answer may open a download dialog, and a location request that goes to the presenter and whose
 * success is broadcast as LocationUpdatedEvent.
 */
package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.belvira.cn.R;
import com.belvira.cn.adapter.MainFragmentAdapter;
import com.belvira.cn.application.MyApplication;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.LocationUpdatedEvent;
import com.belvira.cn.bean.VersionInfoBean;
import com.belvira.cn.contract.MainContract;
import com.belvira.cn.presenter.MainPresenter;
import com.belvira.cn.view.ConfirmDialog;
import com.blankj.utilcode.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the five tabs of MainFragmentAdapter, switched by the tab bar or by swiping.
 * While it is open it keeps me online, and it sends my position and offers a newer app version.
 */
public class MainActivity extends BaseMVPActivity<MainPresenter> implements MainContract.View {
    /** Members greeted in this session; their rows show the chat button instead of greet. */
    public static List<Integer> greetIdList = new ArrayList<>();
    /**
     * Index i must be the tab of page i of MainFragmentAdapter; both listeners below map between
     * pages and buttons by this order.
     */
    private static final int[] TAB_IDS = {R.id.tab_find, R.id.tab_voice, R.id.tab_video, R.id.tab_message, R.id.tab_my};
    /** Well inside the server's 5 minutes of being counted online. */
    private static final long KEEP_ONLINE_MILLIS = 60_000;
    /**
     * Bound to the main looper, so each ping and the presenter call inside it run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable keepOnline = new Runnable() {
        @Override
        public void run() {
            presenter.keepOnline();
            // Reposting from inside run turns one post into a loop; initData starts it once and
            // onDestroy stops it, and a second post would run two loops side by side.
            handler.postDelayed(this, KEEP_ONLINE_MILLIS);
        }
    };

    public static void startMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ViewPager viewPager = findViewById(R.id.main_vp);
        RadioGroup tabs = findViewById(R.id.main_tab_rg);
        // A limit of length - 1, here 4, keeps all five pages alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(TAB_IDS.length - 1);
        viewPager.setAdapter(new MainFragmentAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking a button fires the group listener, which sets the page already shown;
                // ViewPager sends no new page event for that, so the two listeners do not loop.
                tabs.check(TAB_IDS[position]);
            }
        });
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                // false jumps straight to the page with no scroll animation across the pages in
                // between.
                if (TAB_IDS[i] == checkedId) viewPager.setCurrentItem(i, false);
            }
        });
    }

    @Override
    protected void initData() {
        handler.post(keepOnline);
        presenter.getVersionInfo();
        // submitUserLocate is handed to locate as its callback, so the located position goes to
        // the presenter's request.
        MyApplication.getApplication().locationService.locate(presenter::submitUserLocate);
    }

    @Override
    public void updateLocationSuccess() {
        // Screens subscribed to LocationUpdatedEvent can reload once the server has my new
        // position.
        EventBus.getDefault().post(new LocationUpdatedEvent());
    }

    @Override
    public void getVersionSuccess(VersionInfoBean versionInfo) {
        // Only a strictly higher server code prompts; e.g. server 12 against installed 12 returns
        // silently.
        if (versionInfo.getVersionCode() <= AppUtils.getAppVersionCode()) return;
        ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.main_new_version), true);
        dialog.setMessage(versionInfo.getContent());
        dialog.setOkText(getString(R.string.main_download));
        dialog.setOnOkClickListener(v -> {
            dialog.dismiss();
            // The link is opened by whatever app handles ACTION_VIEW for that URL.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.getDownloadUrl())));
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Removed before super so no pending ping reaches the presenter of a destroyed screen.
        handler.removeCallbacks(keepOnline);
        super.onDestroy();
    }
}
