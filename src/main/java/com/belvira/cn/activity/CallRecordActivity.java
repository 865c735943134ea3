/*
 * Pages of records come from the presenter and are merged into one adapter, and the isLoadMore
 * flag, set by whichever gesture sent the request, decides whether an answer replaces or extends
 * the list. Tapping a row asks for video permission first, then places a call whose kind depends
 * on the stored user type, and a successful answer opens the call screen for the member remembered
 * from that tap. Both gestures share one request path, so hideLoading stops both spinners.
 */
package com.belvira.cn.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvira.cn.R;
import com.belvira.cn.adapter.CallRecordAdapter;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.CallRecordBean;
import com.belvira.cn.bean.VideoCallBean;
import com.belvira.cn.contract.CallRecordContract;
import com.belvira.cn.presenter.CallRecordPresenter;
import com.belvira.cn.util.PermissionUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/** 通话记录: my video calls, paged, with refresh and load-more; tapping a record calls the other party back. */
public class CallRecordActivity extends BaseMVPActivity<CallRecordPresenter> implements CallRecordContract.View {

    private SmartRefreshLayout refreshLayout;
    private CallRecordAdapter adapter;
    /** Next page for load-more; a refresh starts again at 1. */
    private int pageIndex = 1;
    /**
     * True while the request in flight came from load-more; showCallRecordSuccess reads it to
     * choose append or replace.
     */
    private boolean isLoadMore;
    private PermissionUtils permissionUtils;
    /** The other party of the record tapped last. */
    private String targetId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_call_record;
    }

    @Override
    protected CallRecordPresenter createPresenter() {
        return new CallRecordPresenter();
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CallRecordAdapter();
        adapter.bindToRecyclerView(recyclerView);
        EmptyView emptyView = new EmptyView(this);
        emptyView.setEmptyText("暂无通话记录");
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener((a, view, position) -> sendCallRequest(adapter.getData().get(position).getMemberId()));
        refreshLayout.setOnRefreshListener(layout -> {
            isLoadMore = false;
            // A refresh always asks for page 1; pageIndex itself is reset only when the answer
            // arrives.
            presenter.getCallRecordList(1);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            isLoadMore = true;
            presenter.getCallRecordList(pageIndex);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getCallRecordList(1);
    }

    @Override
    public void showCallRecordSuccess(List<CallRecordBean> list) {
        // Worked example: the first load leaves pageIndex 2, a load-more then asks for 2, appends,
        // and leaves 3; a refresh resets to 1 and increments to 2, so the next load-more asks for
        // 2 again.
        if (isLoadMore) {
            adapter.addData(list);
        } else {
            adapter.setNewData(list);
            pageIndex = 1;
        }
        pageIndex++;
    }

    private void sendCallRequest(String memberId) {
        // Kept in a field because both the permission callback and the later sendVideoCallSuccess
        // need the member of the latest tap.
        targetId = memberId;
        // Created on the first tap and reused for every later one.
        if (permissionUtils == null) {
            permissionUtils = new PermissionUtils(this);
        }
        permissionUtils.applyVideoPermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                // an anchor calls the member; a member calls the anchor
                if ("2".equals(UserPreferenceUtil.getString("user_type", ""))) {
                    presenter.sendCallRequestByAnchor(targetId);
                } else {
                    presenter.sendCallRequestByUser(UserPreferenceUtil.getString("userId", ""), targetId);
                }
            }

            @Override
            public void fail() {
            }
        });
    }

    @Override
    public void sendVideoCallSuccess(VideoCallBean call) {
        VideoCallActivity.startVideoCallActivity(this, call, targetId);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Whichever gesture sent the request, both spinners are stopped, so neither stays running
        // after an answer or a failure.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
