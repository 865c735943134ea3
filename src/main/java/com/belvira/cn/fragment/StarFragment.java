/*
 * Shows a vertical list of StarBean entries fetched page by page from StarPresenter, with
 * pull-to-refresh and load-more. Tapping an entry opens the profile of its likeMemberId. The
 * isLoadMore flag set by the swipe listeners decides in getStarListSuccess whether results replace
 * or extend the list, and pageIndex holds the next page to fetch.
 */
package com.belvira.cn.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvira.cn.R;
import com.belvira.cn.activity.UserInfoActivity;
import com.belvira.cn.adapter.StarAdapter;
import com.belvira.cn.base.BaseMVPFragment;
import com.belvira.cn.bean.StarBean;
import com.belvira.cn.contract.StarContract;
import com.belvira.cn.presenter.StarPresenter;
import com.belvira.cn.view.EmptyView;

import java.util.List;

public class StarFragment extends BaseMVPFragment<StarPresenter> implements StarContract.View{


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private StarAdapter adapter;

    /**
     * Next page to request; it becomes 2 after the first successful load.
     */
    private int pageIndex = 1;
    /**
     * Starts false so the first result from initData replaces the list.
     */
    private boolean isLoadMore;
    /**
     * Only the first showLoading call reaches the base loading UI.
     */
    private boolean isFirstLoad = true;

    @Override
    protected StarPresenter createPresenter() {
        return new StarPresenter();
    }

    @Override
    protected void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new StarAdapter();

        adapter.bindToRecyclerView(recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // StarFragment.this is needed because the listener's parameter named adapter hides
                // the field.
                int likeMemberId = StarFragment.this.adapter.getData().get(position).getLikeMemberId();
                UserInfoActivity.startUserInfoActivity(mContext,likeMemberId);
            }
        });
        EmptyView emptyView = new EmptyView(mContext);
        adapter.setEmptyView(emptyView);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore = false;
                // A refresh always asks for page 1; the success handler then resets pageIndex to 1
                // and steps it to 2.
                presenter.getStarList(1);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                presenter.getStarList(pageIndex);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getStarList(pageIndex);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_star;
    }

    @Override
    public void getStarListSuccess(List<StarBean> list) {

        // Example: after the first load pageIndex is 2; load-more fetches 2, appends and moves to
        // 3, while a refresh replaces the list and returns to 2.
        if(isLoadMore){
            adapter.addData(list);
        }else {
            adapter.setNewData(list);
            pageIndex = 1;
        }
        pageIndex++;
    }


    @Override
    public void showLoading() {
        if(isFirstLoad){
            super.showLoading();
            isFirstLoad = false;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both animations are ended because one callback serves refresh and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
