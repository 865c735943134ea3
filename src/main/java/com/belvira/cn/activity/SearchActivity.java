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
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.view.EmptyView;

import java.util.List;

/**
 * 搜索: the members matching a keyword; a result opens the member's profile.
 */
public class SearchActivity extends BaseMVPActivity<SearchPresenter> implements SearchContract.View {

    private EditText etKeyword;
    private SearchAdadpter searchAdapter;
    private EmptyView emptyView;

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
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.search_tv).setOnClickListener(v -> search());
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
    }

    private void search() {
        String keyword = etKeyword.getText().toString().trim();
        if (keyword.isEmpty()) {
            ToastUtils.showToast(R.string.search_keyword_empty);
        } else {
            presenter.searchAnchor(keyword, 1);
        }
    }

    @Override
    public void getSearchAnchorListSuccess(List<FansBean> list) {
        searchAdapter.setNewData(list);
        if (emptyView == null) {
            emptyView = new EmptyView(this);
            emptyView.setEmptyText(getString(R.string.search_empty));
            searchAdapter.setEmptyView(emptyView);
        }
    }

    // This screen only searches: the answers below are never asked for.
    @Override
    public void getRecommendAnchorSuccess(List<FansBean> list) {
    }

    @Override
    public void addWatchSuccess() {
    }

    @Override
    public void addWatchFail(String msg) {
    }

    @Override
    public void sendVideoCallSuccess(VideoCallBean call) {
    }
}
