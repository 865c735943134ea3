package com.belvira.cn.activity;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvira.cn.R;
import com.belvira.cn.adapter.VideoAdapter;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.VideoBean;
import com.belvira.cn.contract.VideoListContract;
import com.belvira.cn.presenter.VideoListPresenter;
import com.belvira.cn.util.UserPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/** My videos; the list goes back to the caller under "list". */
public class VideoListActivity extends BaseMVPActivity<VideoListPresenter> implements VideoListContract.View {
    private VideoAdapter videoAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected VideoListPresenter createPresenter() {
        return new VideoListPresenter();
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        videoAdapter = new VideoAdapter(this, 2, true);
        recyclerView.setAdapter(videoAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getVideoList(UserPreferenceUtil.getString("userId", ""), 1);
    }

    @Override
    public void showVideoList(List<VideoBean> data) {
        videoAdapter.setNewData(data);
    }

    @Override
    public void uploadSuccess(VideoBean data) {
    }

    @Override
    public void uploadFail(String message) {
    }

    @Override
    public void deleteSuccess() {
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent().putExtra("list", new ArrayList<>(videoAdapter.getData())));
        super.finish();
    }
}
