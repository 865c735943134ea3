/*
 * Screen with a title bar and a find-more button. Tapping the title bar's right-hand text opens
 * MyVoiceListActivity and leaves this screen on the stack. find_more_tv starts the main screen
 * through MainActivity.startMainActivity and then finishes this one.
 */
package com.belvira.cn.activity;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseActivity;
import com.belvira.cn.view.TitleBar;

public class VoiceReleaseSuccessActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_release_success;
    }

    @Override
    protected void initView() {
        titleBar.setOnRightTvClickListener(new TitleBar.OnRightTvClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(VoiceReleaseSuccessActivity.this, MyVoiceListActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.find_more_tv)
    public void findMoreVoice() {
        MainActivity.startMainActivity(this);
        // Finishing after the start removes this screen, so back from the main screen does not
        // return here.
        finish();
    }
}
