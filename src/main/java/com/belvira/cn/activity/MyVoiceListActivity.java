/*
 * Loads page 1 of my voices and turns each record into a card fragment whose arguments carry the
 * record and its index, then sets a fresh pager adapter. Recording is started for a result; on
 * RESULT_OK this screen gives way to the success screen, while a cancelled recording leaves the
 * list as it was.
 */
package com.belvira.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belvira.cn.R;
import com.belvira.cn.adapter.CommonFragmentPagerAdapter;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.RecordBean;
import com.belvira.cn.contract.MyVoiceListContract;
import com.belvira.cn.fragment.MyVoiceListFragment;
import com.belvira.cn.presenter.MyVoiceListPresenter;
import com.belvira.cn.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/** My released voices, one card each; the title's right text records a new one; the voices I liked are a tap away. */
public class MyVoiceListActivity extends BaseMVPActivity<MyVoiceListPresenter> implements MyVoiceListContract.View {
    /**
     * The request code that onActivityResult matches to recognize the recorder's answer.
     */
    private static final int CODE_RECORD = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_voice_list;
    }

    @Override
    protected MyVoiceListPresenter createPresenter() {
        return new MyVoiceListPresenter();
    }

    @Override
    protected void initView() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setOnRightTvClickListener(() ->
                startActivityForResult(new Intent(this, VoiceRecordActivity.class), CODE_RECORD));
        findViewById(R.id.favorite_voice_tv).setOnClickListener(v -> launchActivity(FavoriteListActivity.class));
    }

    @Override
    protected void initData() {
        super.initData();
        // Only page 1 is requested; no further pages are loaded here.
        presenter.getMyVoiceList(1);
    }

    @Override
    public void showMyVoiceList(List<RecordBean> list) {
        // A new adapter is built on every answer; an empty list gives an empty pager and shows the
        // empty text.
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Bundle args = new Bundle();
            args.putSerializable(MyVoiceListFragment.RECORD_BEAN, list.get(i));
            // Each card gets its index, e.g. the third record gets 2.
            args.putInt(MyVoiceListFragment.POSITION, i);
            Fragment fragment = new MyVoiceListFragment();
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new CommonFragmentPagerAdapter(fragments, getSupportFragmentManager()));
        // The empty text is shown only for zero records and hidden otherwise.
        findViewById(R.id.empty_tv).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a released voice: the success screen leads back to this list or to the main screen
        if (requestCode == CODE_RECORD && resultCode == RESULT_OK) {
            // This screen finishes, so the list is not left under the success screen.
            launchActivity(VoiceReleaseSuccessActivity.class);
            finish();
        }
    }
}
