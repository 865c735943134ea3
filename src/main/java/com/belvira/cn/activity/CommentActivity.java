/*
 * Shows a two-tab screen: a likes page (StarFragment) and a comments page (CommentRecordFragment)
 * in a ViewPager, under a MagicIndicator tab strip. initView builds the strip, and initData fills
 * the pager. ViewPagerHelper.bind then links the two, so swiping moves the indicator and tapping a
 * title changes the page. Tab titles come from CHANNELS and pages from baseFragments, so title i
 * matches page i only while both lists keep the same order.
 */
package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belvira.cn.R;
import com.belvira.cn.adapter.CommonFragmentPagerAdapter;
import com.belvira.cn.base.BaseActivity;
import com.belvira.cn.fragment.CommentRecordFragment;
import com.belvira.cn.fragment.StarFragment;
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

public class CommentActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Title order must match the order of fragments added in initData.
     */
    private static final String[] CHANNELS = new String[]{"点赞", "评论"};
    /**
     * Arrays.asList gives a fixed-size list backed by the array, so titles cannot be added to it.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> baseFragments = new ArrayList<>();
    private CommonFragmentPagerAdapter mExamplePagerAdapter;

    @Override
    protected void initData() {
        super.initData();
        baseFragments.add(new StarFragment());
        // Added second to match the second title; the adapter shows pages in list order.
        baseFragments.add(new CommentRecordFragment());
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
                // A null list gives zero tabs instead of throwing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                // Each title takes half the display width, so the two titles fill the row exactly;
                // on a 1080 px display each is 540 px wide.
                simplePagerTitleView.setWidth(SystemUtils.getDisplayWidth(CommentActivity.this) / 2);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The final index captured here makes each title jump to its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed lineWidth of 10dp instead of stretching
                // it to the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#333333"));
                // A 3dp radius on a 6dp-high line is half the height, so the line has fully
                // rounded ends.
                indicator.setRoundRadius(DpPxConversion.dp2px(context, 3));
                indicator.setLineWidth(DpPxConversion.dp2px(context, 10));
                indicator.setLineHeight(DpPxConversion.dp2px(context, 6));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Both views must exist already, which is why this runs after the navigator is set.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_comment;
    }

    public static void startCommentActivity(Context context) {
        Intent intent = new Intent(context, CommentActivity.class);
        context.startActivity(intent);
    }
}
