/*
 * Shows a ranking screen with three tabs. Each tab is a RankItemFragment page in a ViewPager, and
 * a MagicIndicator tab strip is bound to that pager. initView creates the pages and the tab strip.
 * initData asks the presenter for either the anchor ranking or the user ranking, chosen by the
 * "type" argument. When the presenter calls showRank, one RankBean is split into its gift, top and
 * live lists, and each list goes to its own page. showRank writes into giftRank, userRank and
 * callRank, which are only assigned in initView.
 */
package com.belvira.cn.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belvira.cn.R;
import com.belvira.cn.adapter.CommonFragmentPagerAdapter;
import com.belvira.cn.base.BaseMVPFragment;
import com.belvira.cn.bean.RankBean;
import com.belvira.cn.contract.RankContract;
import com.belvira.cn.presenter.RankPresenter;
import com.belvira.cn.util.DpPxConversion;
import com.belvira.cn.util.SystemUtils;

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
 * 排行榜
 */
public class RankFragment extends BaseMVPFragment<RankPresenter> implements RankContract.View {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Serves the pages in baseFragments to the ViewPager through the child fragment manager.
     */
    private CommonFragmentPagerAdapter mExamplePagerAdapter;
    /**
     * Page order (gift, user, call) must match the order of the titles in CHANNELS, because tab
     * index i selects page i.
     */
    private List<Fragment> baseFragments = new ArrayList<>();
    /**
     * Backs the tab titles, and its size is the tab count. CHANNELS is static, so it is already
     * set when this instance field is initialised.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private static final String[] CHANNELS = new String[]{"礼物榜", "达人榜", "通话榜"};
    /**
     * Argument key read in initData. Its value picks which ranking the presenter loads.
     */
    public static final String TYPE = "type";
    public static final String TYPE_USER = "typeUser";
    /**
     * Only this value selects the anchor ranking. TYPE_USER, any other value or a missing value
     * all load the user ranking.
     */
    public static final String TYPE_ANCHOR = "typeAnchor";

    private RankItemFragment giftRank;
    private RankItemFragment userRank;
    private RankItemFragment callRank;


    @Override
    protected void initView() {
        giftRank = new RankItemFragment();
        baseFragments.add(giftRank);
        userRank = new RankItemFragment();
        baseFragments.add(userRank);
        callRank = new RankItemFragment();
        baseFragments.add(callRank);
        mExamplePagerAdapter = new CommonFragmentPagerAdapter(baseFragments, getChildFragmentManager());
        // With three pages, a limit of 2 keeps every page alive from any position, so data pushed
        // by showRank is not lost when the user swipes away.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(mExamplePagerAdapter);

        // Runs after the adapter is set, because the indicator is bound to viewPager at the end of
        // initMagicIndicator.
        initMagicIndicator();
    }

    @Override
    protected void initData() {
        super.initData();
        // With no arguments at all, neither ranking is requested and the pages stay empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String type = bundle.getString(TYPE);
            if (TYPE_ANCHOR.equals(type)) {
                presenter.getAnchorRankList();
            } else {
                presenter.getUserRankList();
            }
        }
    }

    /**
     * 初始化指示器以及Viewpager
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter mCommonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                // The unselected colour is parsed from a string resource each time a title view is
                // built.
                simplePagerTitleView.setNormalColor(Color.parseColor(getString(R.string.color_c50FFFFFF)));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap jumps the pager to this tab. The indicator then follows through
                        // the ViewPagerHelper binding.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is a third of the screen width, matching three tabs. For example, a
                // 1080 px wide display gives a 360 px line.
                indicator.setLineWidth(SystemUtils.getDisplayWidth(mContext) / 3);
                // 2 dp is converted to pixels for the current display density.
                indicator.setLineHeight(DpPxConversion.dp2px(mContext, 2));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(mCommonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers are drawn only between titles, not before the first or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);// 设置中间分隔线
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.solid_ffffff_corner_6_bg));
        // Forwards the pager's scroll and selection events to the indicator, so the tab highlight
        // tracks swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected RankPresenter createPresenter() {
        return new RankPresenter();
    }

    @Override
    public void showRank(RankBean data) {
        // Each setData call takes up to three leading users out of the list it receives, so the
        // RankBean's lists are changed by this call.
        giftRank.setData(data.getGiftList());
        userRank.setData(data.getTopList());
        callRank.setData(data.getLiveList());
    }
}
