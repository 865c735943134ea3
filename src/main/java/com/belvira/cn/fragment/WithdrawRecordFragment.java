/*
 * Lists the current user's withdrawal records page by page. Pull-to-refresh replaces the list from
 * page 1, and load more appends the page held in pageIndex. The user id is read from preferences
 * in initData and passed with every request, and showWithdrawList advances pageIndex after each
 * page.
 */
package com.belvira.cn.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvira.cn.R;
import com.belvira.cn.adapter.WithdrawAdapter;
import com.belvira.cn.base.BaseMVPFragment;
import com.belvira.cn.bean.WithdrawRecordBean;
import com.belvira.cn.contract.WithdrawContract;
import com.belvira.cn.presenter.WithdrawPresenter;
import com.belvira.cn.util.UserPreferenceUtil;

import java.util.List;

/**
 * 提现记录列表fragment
 */

public class WithdrawRecordFragment extends BaseMVPFragment<WithdrawPresenter> implements WithdrawContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private WithdrawAdapter withdrawAdapter;
    private int pageIndex = 1;
    private boolean isRefresh;
    private String userId;

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        withdrawAdapter = new WithdrawAdapter();
        withdrawAdapter.bindToRecyclerView(recyclerView);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Always page 1; showWithdrawList resets pageIndex because isRefresh is set.
                presenter.getWithdrawList(userId, 1);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                presenter.getWithdrawList(userId, pageIndex);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        userId = UserPreferenceUtil.getString("userId", "");
        presenter.getWithdrawList(userId, pageIndex);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_withdraw;
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    public void showWithdrawList(List<WithdrawRecordBean> recordBeans) {
        // After a refresh pageIndex becomes 1 and then 2, so load more asks for page 2; a load
        // more of page 2 appends and leaves 3.
        if (isRefresh) {
            withdrawAdapter.setNewData(recordBeans);
            pageIndex = 1;
        } else {
            withdrawAdapter.addData(recordBeans);
        }
        pageIndex++;
    }

    @Override
    public void showLoading() {
        // The base loading view shows only while pageIndex is still 1 and no refresh is running,
        // which is the first request. Once any page has arrived pageIndex is at least 2, so later
        // requests use the refresh layout's indicators instead.
        if (1 == pageIndex && !isRefresh) {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        // Both are finished since the request may have come from either gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
