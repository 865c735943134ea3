/*
 * Builds a two-page pager whose tab labels and pages stay in step both ways: tapping a label moves
 * the pager, and each page change re-marks which label is selected. The clear action goes to the
 * same cost fragment instance that was handed to the adapter.
 */
package com.belvira.cn.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belvira.cn.R;
import com.belvira.cn.adapter.CommonFragmentPagerAdapter;
import com.belvira.cn.base.BaseActivity;
import com.belvira.cn.fragment.VideoCallCostDetailFragment;
import com.belvira.cn.fragment.WithdrawRecordFragment;

import java.util.Arrays;

/** Account detail in two tabs: call costs (which can be cleared) and withdrawal records. */
public class AccountDetailActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_detail;
    }

    @Override
    protected void initView() {
        // Kept in a local so the clear listener below reaches the very instance the adapter holds;
        // a second new instance would not be the page on screen.
        VideoCallCostDetailFragment costFragment = new VideoCallCostDetailFragment();
        ViewPager viewPager = findViewById(R.id.account_detail_vp);
        viewPager.setAdapter(new CommonFragmentPagerAdapter(
                Arrays.<Fragment>asList(costFragment, new WithdrawRecordFragment()), getSupportFragmentManager()));
        TextView tvCost = findViewById(R.id.account_detail_cost_tab);
        TextView tvWithdraw = findViewById(R.id.account_detail_withdraw_tab);
        // The pager opens on page 0 without firing onPageSelected, so the first label is marked by
        // hand here.
        tvCost.setSelected(true);
        tvCost.setOnClickListener(v -> viewPager.setCurrentItem(0));
        tvWithdraw.setOnClickListener(v -> viewPager.setCurrentItem(1));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvCost.setSelected(position == 0);
                tvWithdraw.setSelected(position == 1);
            }
        });
        findViewById(R.id.account_detail_clear_tv).setOnClickListener(v -> costFragment.clearVideoCallCostRecord());
    }
}
