/*
 * Shows a two-column grid of recommended members with pull-to-refresh and paged load-more,
 * optionally topped by an image banner when the IS_SHOW_ACTIVE argument is true. initView builds
 * the adapter, grid spacing and listeners, and initData asks the presenter for the banner data and
 * the first page. The presenter answers through getBannerSuccess and getRecommendListSuccess,
 * which fill the header and the grid. The isRefresh flag set by the swipe listeners tells the list
 * callback whether to replace or append, and pageIndex holds the next page to request. Banner
 * autoplay is started and stopped as the fragment resumes, pauses or changes visibility.
 */
package com.belvira.cn.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.belvira.cn.R;
import com.belvira.cn.activity.UserInfoActivity;
import com.belvira.cn.adapter.HomeBannerAdapter;
import com.belvira.cn.adapter.RecomendAdapter;
import com.belvira.cn.base.BaseMVPFragment;
import com.belvira.cn.bean.BannerBean;
import com.belvira.cn.bean.RecommendBean;
import com.belvira.cn.contract.RecomendContract;
import com.belvira.cn.presenter.RecomendPresenter;
import com.belvira.cn.util.DpPxConversion;
import com.belvira.cn.util.GridAddHeadItemDecoration;
import com.belvira.cn.view.EmptyView;
import com.belvira.cn.webview.WebViewActivity;

import java.util.List;

public class RecomendFragment extends BaseMVPFragment<RecomendPresenter> implements RecomendContract.RecomendView{

    /**
     * Argument key read in initView; when true, the banner header is added to the grid and banner
     * data is requested in initData.
     */
    public static final String IS_SHOW_ACTIVE = "isShowActive";

    private boolean isActive;

    private EmptyView emptyView;

    private View headView;

    private HomeBannerAdapter bannerAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private RecomendAdapter recomendAdapter;

    /**
     * Next page number to request; it is reset to 1 and then incremented on each successful list
     * load, so after the first page it holds 2.
     */
    private int pageIndex = 1;

    /**
     * One-shot flag: only the first showLoading call reaches the base loading UI, and later
     * requests rely on the refresh layout's own indicators.
     */
    private boolean isShowloading = true;

    /**
     * Starts true so the first result from initData replaces the list; load-more sets it to false
     * so results are appended.
     */
    private boolean isRefresh = true;

    private Banner mBanner;

    @Override
    protected RecomendPresenter createPresenter() {
        return new RecomendPresenter();
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();

        // Missing arguments count as false, so no header is shown.
        isActive = bundle != null && bundle.getBoolean(IS_SHOW_ACTIVE);

        // The header is always inflated, so mBanner is set even when it is never added to the grid
        // and the start and stop calls still have a target.
        headView = getLayoutInflater().inflate(R.layout.banner_list_head, null);

        mBanner = headView.findViewById(R.id.banner);

        recomendAdapter = new RecomendAdapter();

        if (isActive) {
            recomendAdapter.addHeaderView(headView);
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);

        // The last argument is the header count, 1 with the banner and 0 without, so it matches
        // whether addHeaderView ran above.
        recyclerView.addItemDecoration(new GridAddHeadItemDecoration(2, DpPxConversion.dp2px(getContext(), 12), true, isActive ? 1 : 0));

        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(recomendAdapter);

        recomendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the profile of the tapped member by its member id.
                int memberId = recomendAdapter.getData().get(position).getMemberId();
                UserInfoActivity.startUserInfoActivity(getContext(), memberId);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // getRecommendListSuccess reads this flag: a refresh replaces the list and restarts
                // paging, while load-more appends.
                isRefresh = true;
                presenter.getRecommendChange(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the stored pageIndex and the result is appended to the
                // existing items.
                isRefresh = false;
                presenter.getRecommendChange(pageIndex);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Autoplay stops while paused and is started again in onResume.
        if(mBanner != null)
            mBanner.stop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){//用户可以看到当前的fragment
            // This can be called before initView has set mBanner, which is why startBanner and
            // stopBanner check for null.
            startBanner();
        }else{//用户看不到当前fragment,停止轮播
            stopBanner();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startBanner();
    }

    private void startBanner(){
        if(mBanner != null)
            mBanner.start();
    }

    private void stopBanner(){
        if(mBanner != null)
            mBanner.stop();
    }

    @Override
    protected void initData() {
        super.initData();
        if (isActive) {
            presenter.getBannerChange();
        }
        // pageIndex is still 1 here and isRefresh is still true, so the first result replaces the
        // list.
        presenter.getRecommendChange(pageIndex);
    }

    @Override
    public void getBannerSuccess(List<BannerBean> beanList) {
        // A null or empty banner list hides the header instead of showing an empty banner.
        if(beanList == null || beanList.isEmpty()){
            headView.setVisibility(View.GONE);
            return;
        }
        bannerAdapter = new HomeBannerAdapter(getActivity(),beanList);
        headView.setVisibility(View.VISIBLE);
        mBanner.setAdapter(bannerAdapter);
        //设置指示器
        mBanner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        mBanner.setIndicator(new CircleIndicator(getActivity()));
        mBanner.setIndicatorNormalColor(Color.parseColor("#FFD8D8D8"));
        mBanner.setIndicatorSelectedColor(Color.parseColor("#FF8F6DFB"));

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The listener keeps beanList, so position indexes the list this banner was built
                // from.
                BannerBean bannerBean = beanList.get(position);
                WebViewActivity.startWebActivity(mContext,bannerBean.getBannerName(),bannerBean.getJumpUrl());
            }
        });
        mBanner.start();
    }

    @Override
    public void getBannerFail(String message) {
        headView.setVisibility(View.GONE);
    }

    @Override
    public void getRecommendListSuccess(List<RecommendBean> list) {
        // Example: the first load sets 1 and steps to 2; load-more requests 2, appends and steps
        // to 3; a refresh requests 1, resets to 1 and steps to 2.
        if(isRefresh){
            pageIndex = 1;
            recomendAdapter.setNewData(list);
        }else {
            recomendAdapter.addData(list);
        }
        pageIndex++;
        // The empty view is attached only after the first result or failure, so it cannot appear
        // before any request has finished.
        addEmptyView();
    }

    @Override
    public void showLoading() {
        if(isShowloading){
            isShowloading = false;
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both animations are ended because the same callback serves refresh and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getRecommendListFail(String message) {
        addEmptyView();
    }

    private void addEmptyView() {
        // The guard keeps a single EmptyView; setHeaderAndEmpty(true) keeps the banner header
        // visible together with the empty view.
        if (emptyView == null) {
            emptyView = new EmptyView(mContext);
            emptyView.setEmptyText("暂无推荐");
            recomendAdapter.setHeaderAndEmpty(true);
            recomendAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recomend;
    }

}
