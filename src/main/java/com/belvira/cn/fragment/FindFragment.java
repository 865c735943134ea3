/*
 * initView pushes the indicator below the status bar, then fills the titles and the page list in
 * matching order, binds the navigator, and only then sets the pager adapter. The navigator reads
 * mDataList, so titles must be added before initMagicIndicator. A page-change listener shows or
 * hides the filter label. The filter popup is built on first tap and reused, and a choice in it is
 * passed as a sex code to the page at index 1.
 */
package com.belvira.cn.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.belvira.cn.R;
import com.belvira.cn.activity.RankActivity;
import com.belvira.cn.activity.SearchActivity;
import com.belvira.cn.adapter.CommonFragmentPagerAdapter;
import com.belvira.cn.base.BaseFragment;
import com.belvira.cn.util.DpPxConversion;
import com.belvira.cn.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Discover tab: three pages under a scaling title indicator, plus rank and search buttons and a
 * gender filter label that is visible only on the second page.
 */
public class FindFragment extends BaseFragment {

  /**
   * Serves the pages in baseFragments to the pager through the child fragment manager.
   */
  private CommonFragmentPagerAdapter mExamplePagerAdapter;
  /**
   * Title at each index labels the page at the same index in baseFragments.
   */
  private List<String> mDataList = new ArrayList<>();
  /**
   * Created lazily in filter() and kept for later taps.
   */
  private PopupWindow pwFilter;
  /**
   * Order matters: filter() casts index 1 to NearbyFragment.
   */
  private List<Fragment> baseFragments = new ArrayList<>();

  @BindView(R.id.magic_indicator)
  MagicIndicator magicIndicator;
  @BindView(R.id.view_pager)
  ViewPager viewPager;
  @BindView(R.id.filter_tv)
  TextView tvFilter;

  public static FindFragment create() {
    return new FindFragment();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_nearby;
  }

  @Override
  protected void initView() {
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) magicIndicator.getLayoutParams();
    // Edits the existing params object in place so the indicator starts below the status bar.
    layoutParams.topMargin = BarUtils.getStatusBarHeight();
    mDataList.add("活跃");
    mDataList.add("附近");
    mDataList.add("最新");

    // First page receives isShowActive=true through its arguments.
    RecomendFragment recomendFragment = new RecomendFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("isShowActive", true);
    recomendFragment.setArguments(bundle);

    baseFragments.add(recomendFragment);
    // The second and third pages differ only in the boolean passed to getInstance.
    baseFragments.add(NearbyFragment.getInstance(true));
    baseFragments.add(NearbyFragment.getInstance(false));
    initMagicIndicator();

    mExamplePagerAdapter = new CommonFragmentPagerAdapter(baseFragments, getChildFragmentManager());
    // All three pages keep their views: a page made again would run initView/initData on its kept
    // paging state and lose its list.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setAdapter(mExamplePagerAdapter);
  }

  private void initMagicIndicator() {
    CommonNavigator commonNavigator = new CommonNavigator(getContext());
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        // Count follows the title list, so there are three titles and three pages.
        return mDataList == null ? 0 : mDataList.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        // Unselected titles shrink to 75% of 24sp, about 18sp; the selected title is shown at full
        // size.
        scaleTransitionPagerTitleView.setMinScale(0.75f);
        scaleTransitionPagerTitleView.setPadding(ConvertUtils.dp2px(8), 0, ConvertUtils.dp2px(8), 0);
        scaleTransitionPagerTitleView.setText(mDataList.get(index));
        scaleTransitionPagerTitleView.setTextSize(24);
        scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#666666"));
        scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#333333"));
        scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // index is captured per title, so each title jumps to its own page.
            viewPager.setCurrentItem(index);
          }
        });
        return scaleTransitionPagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 10dp width set below rather than the title
        // width.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setColors(Color.parseColor("#333333"));
        linePagerIndicator.setRoundRadius(DpPxConversion.dp2px(context, 3));
        linePagerIndicator.setLineWidth(DpPxConversion.dp2px(context, 10));
        linePagerIndicator.setLineHeight(DpPxConversion.dp2px(context, 6));
        return linePagerIndicator;
      }
    });

    magicIndicator.setNavigator(commonNavigator);
    ViewPagerHelper.bind(magicIndicator, viewPager);

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // ViewPager does not call this for the starting page, so the label's first visibility
        // comes from the layout.
        if (position == 1) {
          tvFilter.setVisibility(View.VISIBLE);
        } else {
          tvFilter.setVisibility(View.GONE);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @OnClick(R.id.iv_search)
  public void search() {
    Intent intent = new Intent(mContext, SearchActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.iv_rank)
  public void rank() {
    startActivity(new Intent(mContext, RankActivity.class));
  }

  @OnClick(R.id.filter_tv)
  public void filter() {
    // Popup and its listener are built once; later taps reuse them.
    if (pwFilter == null) {
      pwFilter = new PopupWindow();
      View filterView = LayoutInflater.from(mContext).inflate(R.layout.nearby_filter_popup, null);
      RadioGroup radioGroup = filterView.findViewById(R.id.radio_group);
      radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
          switch (checkedId) {
            case R.id.all_rb:
              tvFilter.setText("全部");
              break;
            case R.id.male_rb:
              tvFilter.setText("男生");
              break;
            case R.id.female_rb:
              tvFilter.setText("女生");
              break;
            default:
              break;
          }
          // Any selection closes the popup and reloads the nearby page for that sex.
          ((NearbyFragment) baseFragments.get(1)).filter(checkedId == R.id.male_rb ? "1" : checkedId == R.id.female_rb ? "2" : "");
          pwFilter.dismiss();
        }
      });

      // Fixed 90×90dp box for the radio group.
      pwFilter.setWidth(DpPxConversion.dp2px(mContext, 90));
      pwFilter.setHeight(DpPxConversion.dp2px(mContext, 90));
      pwFilter.setContentView(filterView);
    }
    // A tap on the label while the popup is open closes it instead of showing it again.
    if (pwFilter.isShowing()) {
      pwFilter.dismiss();
    } else {
      // Anchored under the label, shifted 20dp to the left.
      pwFilter.showAsDropDown(tvFilter, DpPxConversion.dp2px(mContext, -20), 0);
    }
  }
}
