/*
 * Shows a ranking screen with two tabs, each a RankFragment told which list to show through a
 * "type" argument. initView builds the fragments in a fixed order and puts them in a ViewPager
 * adapter. It then builds a MagicIndicator tab strip whose titles come from CHANNELS in the same
 * order. ViewPagerHelper links the strip and the pager, so swiping and tapping a title stay in
 * step. The back button only finishes the activity.
 */
package com.belvira.cn.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvira.cn.R;
import com.belvira.cn.adapter.CommonFragmentPagerAdapter;
import com.belvira.cn.base.BaseActivity;
import com.belvira.cn.fragment.RankFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class RankActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private static final String[] CHANNELS = new String[]{"女神", "男神"};
    /**
     * Title order must match the order of baseFragments, because title index i selects pager page
     * i.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private CommonFragmentPagerAdapter mExamplePagerAdapter;
    private List<Fragment> baseFragments = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initView() {
        // The first page gets "typeAnchor" and sits under the first title; the second gets
        // "typeUser" under the second.
        RankFragment anchorFragment = new RankFragment();
        Bundle anchorArgs = new Bundle();
        anchorArgs.putString("type", "typeAnchor");
        anchorFragment.setArguments(anchorArgs);

        RankFragment userFragment = new RankFragment();
        Bundle userArgs = new Bundle();
        userArgs.putString("type", "typeUser");
        userFragment.setArguments(userArgs);

        baseFragments.add(anchorFragment);
        baseFragments.add(userFragment);
        // The adapter is given the fragment list built just above, so the page count is two.
        mExamplePagerAdapter = new CommonFragmentPagerAdapter(baseFragments, getSupportFragmentManager());
        viewPager.setAdapter(mExamplePagerAdapter);

        this.initMagicIndicator();
    }

    /**
     * 初始化 MagicIndicator
     **/
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's full width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Kept in step with the number of pages so each title has a page to switch to.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                // The normal color is read from a string resource and parsed. Color.parseColor
                // throws IllegalArgumentException if the string is not a valid color.
                simplePagerTitleView.setNormalColor(Color.parseColor(getString(R.string.color_c50FFFFFF)));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager. The reverse direction, from pager to
                        // strip, comes from the bind call below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below, 60 px, rather
                // than fitting it to the title text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The 3 dp offset is converted to pixels for the current screen density.
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(60);
                linePagerIndicator.setColors(Color.parseColor("#1A1A2B"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Without this binding the indicator would not follow page scrolls or selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }
}
