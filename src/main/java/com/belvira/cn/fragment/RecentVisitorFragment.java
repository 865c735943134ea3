/*
 * Shows a paged list of visitors or fans with pull-to-refresh and load-more. Above the list is a
 * header with the user's blurred avatar, a greeting and a visitor count. The isShowVisitor
 * argument picks the request type sent to the presenter, "3" when true and "4" otherwise, and also
 * decides whether the non-VIP banner may appear. The refresh and load-more listeners set
 * isLoadMore and isFirstLoad before each request. showVisitorList reads isLoadMore to decide
 * whether to append or replace, and to advance pageNo.
 */
package com.belvira.cn.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvira.cn.R;
import com.belvira.cn.adapter.VisitorAdapter;
import com.belvira.cn.base.BaseMVPFragment;
import com.belvira.cn.bean.FansBean;
import com.belvira.cn.contract.VisitorContract;
import com.belvira.cn.presenter.VisitorPresenter;
import com.belvira.cn.util.GlideUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.EmptyView;

import java.util.List;

public class RecentVisitorFragment extends BaseMVPFragment<VisitorPresenter> implements VisitorContract.View {

    @BindView(R.id.avatar_iv)
    RoundedImageView ivAvatar;
    @BindView(R.id.greet_tv)
    TextView tvGreet;
    @BindView(R.id.visitor_amount_tv)
    TextView tvVisitorAmount;
    @BindView(R.id.unvip_layout)
    LinearLayout llUnVip;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.visitor_recycler_view)
    RecyclerView recyclerView;
    private VisitorAdapter visitorAdapter;
    public static final String IS_SHOW_VISITOR = "isShowVisitor";
    private boolean isShowVisitor;
    private boolean isVip;
    /**
     * Created lazily on the first result or failure, then reused.
     */
    private EmptyView emptyView;
    /**
     * True only until the first refresh or load-more gesture. While it is true, showLoading shows
     * the base loading UI.
     */
    private boolean isFirstLoad = true;
    /**
     * Page requested by the next load-more.
     */
    private int pageNo = 1;
    /**
     * Set by the two listeners. It stays false for the request made in initData.
     */
    private boolean isLoadMore;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recent_visitor;
    }

    @Override
    protected VisitorPresenter createPresenter() {
        return new VisitorPresenter();
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isShowVisitor = bundle.getBoolean(IS_SHOW_VISITOR);
        }
        isVip = UserPreferenceUtil.getBoolean("isVip", false);
        // The banner is shown only in visitor mode for a non-VIP user. Otherwise it keeps the
        // layout's own visibility.
        if (isShowVisitor && !isVip) {
            llUnVip.setVisibility(View.VISIBLE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        visitorAdapter = new VisitorAdapter();
        visitorAdapter.bindToRecyclerView(recyclerView);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadMore = false;
                isFirstLoad = false;
                // A refresh always asks for page 1, and its result replaces the list.
                presenter.getVisitorList(1, isShowVisitor ? "3" : "4");
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isFirstLoad = false;
                isLoadMore = true;
                // Load-more asks for pageNo, which showVisitorList advances after each result.
                presenter.getVisitorList(pageNo, isShowVisitor ? "3" : "4");
            }
        });

        GlideUtils.loadBlurAvatar(UserPreferenceUtil.getString("userAvatar", ""), R.drawable.default_head, ivAvatar);
        String userName = UserPreferenceUtil.getString("nickName", "");
        tvGreet.setText("hi," + userName);


        // The count is fixed at 10 here rather than taken from any result.
        int totalVisitor = 10;
        SpannableString spannableString = new SpannableString(
                "有" + totalVisitor + "人来看过你");
        // index is the digit count. The span covers characters 1 to index+1, the number just after
        // the leading character. For 10, index is 2 and the span covers characters 1 to 3, which
        // is "10".
        int index = String.valueOf(totalVisitor).length();
        // 设置数字的颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4A4A")), 1, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvVisitorAmount.setText(spannableString);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first request runs with isLoadMore false, so its result replaces the list and sets
        // pageNo to 2.
        presenter.getVisitorList(1, isShowVisitor ? "3" : "4");
    }

    @Override
    public void showVisitorList(List<FansBean> data) {

        // After a refresh result, pageNo is reset to 1 and then incremented to 2. A following
        // load-more asks for page 2, appends the result and moves pageNo to 3. A failed request
        // leaves pageNo unchanged, so the same page is asked for again.
        if (isLoadMore) {
            visitorAdapter.addData(data);
        } else {
            visitorAdapter.setNewData(data);
        }

        if (!isLoadMore) {
            pageNo = 1;
        }
        pageNo++;
        setEmptyView();
    }

    @Override
    public void getVisitorListFail() {
        // A failure only ensures the empty view is installed. The list data is left untouched.
        setEmptyView();
    }

    @Override
    public void showLoading() {
        // Later requests rely on the refresh layout's own header and footer animation instead.
        if (isFirstLoad) {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both animations are finished regardless of which gesture started the request, so one
        // hideLoading ends either one.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    private void setEmptyView() {
        // Installed on the adapter only once. Later calls do nothing.
        if (emptyView == null) {
            emptyView = new EmptyView(mContext);
            emptyView.setEmptyText("暂无粉丝\n快去展现自己吧～");
            visitorAdapter.setEmptyView(emptyView);
        }
    }
}
