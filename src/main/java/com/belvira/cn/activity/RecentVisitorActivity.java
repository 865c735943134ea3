/*
 * Shows two tabs over a ViewPager, each page a RecentVisitorFragment. The first page gets
 * isShowVisitor=true in its arguments and the second gets none. initData builds the fragment list
 * and adapter, and initView builds a MagicIndicator navigator whose titles come from CHANNELS. The
 * navigator is bound to the pager so swipes and title taps stay in step. Tab index, fragment index
 * and title index all match by position, so a new tab needs an entry in both lists in the same
 * order.
 */
package com.belvira.cn.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belvira.cn.R;
import com.belvira.cn.adapter.CommonFragmentPagerAdapter;
import com.belvira.cn.base.BaseActivity;
import com.belvira.cn.fragment.RecentVisitorFragment;
import com.belvira.cn.util.DpPxConversion;
import com.belvira.cn.util.SystemUtils;
import com.belvira.cn.view.BoldPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 看过我/我看过的
 */
public class RecentVisitorActivity extends BaseActivity {

    /**
     * Titles by position; index 0 labels the fragment created with isShowVisitor.
     */
    private static final String[] CHANNELS = new String[]{"谁看过我", "我看过谁"};
    /**
     * Arrays.asList returns a fixed-size list backed by CHANNELS, so it cannot be added to.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Must keep the same order as CHANNELS, since the pager and the indicator are both indexed by
     * position.
     */
    private List<Fragment> baseFragments = new ArrayList<>();

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private CommonFragmentPagerAdapter mExamplePagerAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_recent_visitor;
    }

    @Override
    protected void initData() {
        super.initData();
        RecentVisitorFragment recentVisitorFragment = new RecentVisitorFragment();
        Bundle bundle = new Bundle();
        // Only the first page gets this flag; the second fragment is created without an arguments
        // bundle.
        bundle.putBoolean("isShowVisitor", true);
        recentVisitorFragment.setArguments(bundle);
        RecentVisitorFragment recentVisitedFragment = new RecentVisitorFragment();
        baseFragments.add(recentVisitorFragment);
        baseFragments.add(recentVisitedFragment);
        mExamplePagerAdapter = new CommonFragmentPagerAdapter(baseFragments, getSupportFragmentManager());
        viewPager.setAdapter(mExamplePagerAdapter);
    }

    @Override
    protected void initView() {
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the titles, not the fragments, so the two lists must
                // stay the same length.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                // Each title takes half the display width, so the row is sized for exactly two
                // tabs.
                simplePagerTitleView.setWidth(SystemUtils.getDisplayWidth(RecentVisitorActivity.this) / 2);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so each title's click moves the pager to that title's own
                        // page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below rather than matching
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#333333"));
                indicator.setRoundRadius(DpPxConversion.dp2px(context, 3));
                indicator.setLineWidth(DpPxConversion.dp2px(context, 10));
                indicator.setLineHeight(DpPxConversion.dp2px(context, 6));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind passes the pager's scroll and selection events to the indicator;
        // title taps go the other way through setCurrentItem.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
