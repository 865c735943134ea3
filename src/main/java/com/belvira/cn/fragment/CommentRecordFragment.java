/*
 * Lists the comment records with pull-to-refresh and load-more, and tapping a row opens the
 * commenting member's user info. One success callback serves both gestures: isLoadMore decides
 * whether results are appended or replace the list, and pageIndex holds the next page to request.
 * The blocking loading indicator appears only on the first load; hideLoading ends both refresh
 * animations.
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
import com.belvira.cn.adapter.CommentRecordAdapter;
import com.belvira.cn.base.BaseMVPFragment;
import com.belvira.cn.bean.CommentRecordBean;
import com.belvira.cn.contract.CommentRecordContract;
import com.belvira.cn.presenter.CommenRecordPresenter;
import com.belvira.cn.view.EmptyView;

import java.util.List;

public class CommentRecordFragment extends BaseMVPFragment<CommenRecordPresenter> implements CommentRecordContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private CommentRecordAdapter adapter;
    /**
     * Next page to request. It starts at 1 for the initial load and is advanced after every
     * successful response.
     */
    private int pageIndex = 1;
    /**
     * Set by the refresh and load-more listeners just before each request, so the success callback
     * knows whether to append or replace.
     */
    private boolean isLoadMore;
    private boolean isFirstLoad = true;

    @Override
    protected CommenRecordPresenter createPresenter() {
        return new CommenRecordPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getCommentList(pageIndex);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_comment_record;
    }

    @Override
    protected void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommentRecordAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommentRecordBean recordBean = CommentRecordFragment.this.adapter.getData().get(position);
                UserInfoActivity.startUserInfoActivity(mContext, recordBean.getCommentMemberId());
            }
        });

        EmptyView emptyView = new EmptyView(mContext);
        adapter.setEmptyView(emptyView);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore = false;
                // Refresh always asks for page 1, whatever pageIndex holds.
                presenter.getCommentList(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = true;
                presenter.getCommentList(pageIndex);
            }
        });
    }

    @Override
    public void getCommentRecordListSuccess(List<CommentRecordBean> data) {

        // Trace: the first load of page 1 replaces the list and leaves pageIndex at 2. Load-more
        // then fetches page 2, appends it, and moves pageIndex to 3. A refresh fetches page 1,
        // resets pageIndex to 1, and the increment makes it 2 again.
        if (isLoadMore) {
            adapter.addData(data);
        } else {
            adapter.setNewData(data);
            pageIndex = 1;
        }

        pageIndex++;

    }

    @Override
    public void showLoading() {
        // Only the first request shows the base loading view; later ones rely on the refresh
        // layout's own indicator.
        if (isFirstLoad) {
            super.showLoading();
            isFirstLoad = false;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both are finished because this callback cannot tell whether a refresh or a load-more was
        // running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
