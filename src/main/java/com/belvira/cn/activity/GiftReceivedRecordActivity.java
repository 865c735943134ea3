/*
 * Lists gifts received by the user whose id arrives in the launching intent, in a four-column grid
 * with pull-to-refresh and paged load-more. checkReceivedGiftRecord builds that intent, and
 * getBundleData reads the id back under the same key. The listeners set isRefresh before asking
 * the presenter for a page. showReceivedGiftList uses the flag to replace or append rows, then
 * advances currentPage, toggles load-more and attaches the empty view. The first load starts from
 * autoRefresh in initData, which goes through the refresh listener.
 */
package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvira.cn.R;
import com.belvira.cn.adapter.GiftReceivedAdapter;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.GiftReceivedBean;
import com.belvira.cn.contract.GiftReceivedRecordContract;
import com.belvira.cn.presenter.GiftReceivedRecordPresenter;

import java.util.List;

public class GiftReceivedRecordActivity extends BaseMVPActivity<GiftReceivedRecordPresenter> implements GiftReceivedRecordContract.View {

    /**
     * Shared key between the static starter and getBundleData, so both must use this constant.
     */
    private static final String USER_ID = "userId";

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private GiftReceivedAdapter giftReceivedAdapter;

    private int currentPage = 1;

    private String userId;

    /**
     * Starts false, but the first load goes through the refresh listener, which sets it true.
     */
    private boolean isRefresh;

    private View emptyView;

    @Override
    protected void getBundleData() {
        super.getBundleData();
        userId = getIntent().getStringExtra(USER_ID);
    }

    @Override
    protected GiftReceivedRecordPresenter createPresenter() {
        return new GiftReceivedRecordPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gift_received;
    }

    @Override
    protected void initView() {
        // Example: a 1080 px wide screen where 40 dp is 120 px gives (1080 - 120) / 4 = 240 px per
        // cell.
        int itemSize = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40)) / 4;

        giftReceivedAdapter = new GiftReceivedAdapter(itemSize);

        // A span count of 4 matches the divisor used for itemSize.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        recyclerView.setAdapter(giftReceivedAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                presenter.getReceivedGiftList(userId, 1);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                presenter.getReceivedGiftList(userId, currentPage);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // autoRefresh with no delay triggers the refresh listener at once, so the first page is
        // requested with isRefresh true.
        smartRefreshLayout.autoRefresh(0);
    }

    /*
     * 礼物列表加载成功
     * */
    @Override
    public void showReceivedGiftList(List<GiftReceivedBean> list) {
        // Both indicators are finished because this one callback serves refresh and load-more
        // alike.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (isRefresh) {
            currentPage = 1;
            giftReceivedAdapter.setNewData(list);
        } else {
            giftReceivedAdapter.addData(list);
        }

        // A null or empty page disables load-more. Any non-empty page re-enables it, so load-more
        // stays on until an empty page arrives.
        if (list == null || list.isEmpty()) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }

        // Example: a refresh sets 1, then increments to 2. A load-more asks for page 2 and leaves
        // 3.
        currentPage++;
        setEmptyView();
    }

    /*
     * 进入收到礼物的列表界面
     * */
    public static void checkReceivedGiftRecord(Context context, String userId) {
        Intent intent = new Intent(context, GiftReceivedRecordActivity.class);
        intent.putExtra(USER_ID, userId);
        context.startActivity(intent);
    }

    /*
     * 暂无礼物数据
     * */
    private void setEmptyView() {
        // Built once, and attached only after the first response, so the empty message cannot show
        // before any data has loaded. It is inflated without a parent.
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null);
            TextView tvEmpty = emptyView.findViewById(R.id.empty_tv);
            tvEmpty.setText("暂无赠送礼物");
            giftReceivedAdapter.setEmptyView(emptyView);
        }
    }
}
