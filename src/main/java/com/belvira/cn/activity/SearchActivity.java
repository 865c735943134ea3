/*
 * The adapter first holds recommended members; a search replaces them and installs the empty view
 * once, and from then on a late recommendation answer is ignored. A child tap stores the row and
 * its member id in fields that the follow and call answers read back later. Following is toggled
 * on the server first, and the row's flag flips only after success.
 */
package com.belvira.cn.activity;

import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvira.cn.R;
import com.belvira.cn.adapter.SearchAdadpter;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.FansBean;
import com.belvira.cn.bean.VideoCallBean;
import com.belvira.cn.contract.SearchContract;
import com.belvira.cn.presenter.SearchPresenter;
import com.belvira.cn.util.PermissionUtils;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.EmptyView;

import java.util.List;

/**
 * 搜索: the recommended members until a search, then the members matching its keyword; a row opens
 * the member's profile, follows them or calls them.
 */
public class SearchActivity extends BaseMVPActivity<SearchPresenter> implements SearchContract.View {

    private EditText etKeyword;
    private SearchAdadpter searchAdapter;
    private EmptyView emptyView;
    /** The row whose follow or call was tapped last. */
    private int currentPosition;
    /**
     * The member of the last tapped row, read by the permission callback and by
     * sendVideoCallSuccess.
     */
    private String targetId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void initView() {
        etKeyword = findViewById(R.id.search_et);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchAdadpter();
        searchAdapter.bindToRecyclerView(recyclerView);
        searchAdapter.setOnItemClickListener((adapter, view, position) ->
                UserInfoActivity.startUserInfoActivity(this, searchAdapter.getData().get(position).getMemberId()));
        searchAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            currentPosition = position;
            FansBean member = searchAdapter.getData().get(position);
            // Converted with String.valueOf, since the follow and call requests take the id as a
            // string.
            targetId = String.valueOf(member.getMemberId());
            if (view.getId() == R.id.watch_tv) {
                // Sends the opposite of the current state: 0 sends 1, any other value sends 0; the
                // local flag is left alone until addWatchSuccess.
                presenter.addWatch(targetId, member.getIsFavorite() == 0 ? 1 : 0);
            } else {
                // Any child view other than the follow button places a call.
                sendCallRequest();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.search_tv).setOnClickListener(v -> search());
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            search();
            // Returning true consumes every editor action, so the keyboard's action key runs
            // search instead of its default handling.
            return true;
        });
    }

    @Override
    protected void initData() {
        presenter.getSearchRecommendAnchor();
    }

    private void sendCallRequest() {
        new PermissionUtils(this).applyVideoPermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                // an anchor calls a member, a member calls an anchor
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

    private void search() {
        String keyword = etKeyword.getText().toString().trim();
        // After trim, input of blanks alone counts as empty and shows the toast.
        if (keyword.isEmpty()) {
            ToastUtils.showToast(R.string.search_keyword_empty);
        } else {
            // Each new search starts at page 1.
            presenter.searchAnchor(keyword, 1);
        }
    }

    @Override
    public void getSearchAnchorListSuccess(List<FansBean> list) {
        searchAdapter.setNewData(list);
        // Created on the first search answer only and then reused; its presence also marks that a
        // search has answered.
        if (emptyView == null) {
            emptyView = new EmptyView(this);
            emptyView.setEmptyText(getString(R.string.search_empty));
            searchAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void getRecommendAnchorSuccess(List<FansBean> list) {
        // a search that answered first keeps its hits (its empty view is set then)
        if (emptyView == null) {
            searchAdapter.setNewData(list);
        }
    }

    @Override
    public void addWatchSuccess() {
        // Flips the flag the same way the request did, e.g. 0 becomes 1, then redraws only that
        // row.
        FansBean member = searchAdapter.getData().get(currentPosition);
        member.setIsFavorite(member.getIsFavorite() == 0 ? 1 : 0);
        searchAdapter.notifyItemChanged(currentPosition);
    }

    @Override
    public void addWatchFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void sendVideoCallSuccess(VideoCallBean call) {
        // The call screen gets the server's call data and the member tapped last.
        VideoCallActivity.startVideoCallActivity(this, call, targetId);
    }
}
