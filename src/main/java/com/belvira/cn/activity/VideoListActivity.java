/*
 * Runs the user's video list in a two-column grid whose last cell always adds a video. The adapter
 * starts with only the add cell, and the loaded list is shown with that same cell appended. A
 * picked video is uploaded to OSS and then registered through the presenter, and the new item is
 * inserted before the add cell. A delete icon tap records its position, and deleteSuccess removes
 * that position. finish returns a copy of the adapter's data.
 */
package com.belvira.cn.activity;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.belvira.cn.R;
import com.belvira.cn.adapter.VideoAdapter;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.VideoBean;
import com.belvira.cn.contract.VideoListContract;
import com.belvira.cn.oss.Callback;
import com.belvira.cn.presenter.VideoListPresenter;
import com.belvira.cn.util.AliOssUtil;
import com.belvira.cn.util.GlideEngine;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.UserPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * My videos, ending with an add cell (item type 1): a picked video is uploaded to OSS, then
 * released; a long press on a video turns on deleting. The list, add cell included, goes back to
 * the caller under "list".
 */
public class VideoListActivity extends BaseMVPActivity<VideoListPresenter> implements VideoListContract.View {
    private VideoAdapter videoAdapter;
    private VideoBean addBean;
    private AliOssUtil ossUtil;
    private String userId;
    /** The position of the last tapped delete icon; -1 before any. */
    private int deletePosition = -1;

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
        addBean = new VideoBean();
        addBean.setItemType(1);
        // The add cell is shown alone before the list loads, so adding works right away.
        videoAdapter.addData(addBean);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the add cell opens the picker; taps on videos do nothing here.
            if (videoAdapter.getData().get(position).getItemType() == 1) {
                addVideo();
            }
        });
        videoAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (videoAdapter.getData().get(position).getItemType() != 1) {
                // The long-pressed position is ignored beyond its type; any video switches the
                // whole adapter into edit mode.
                videoAdapter.setEditMode(true);
            }
            // Returns false, so the long press is not reported as handled.
            return false;
        });
        // Any child click is treated as a delete; its position is stored for deleteSuccess to
        // remove.
        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            deletePosition = position;
            presenter.deleteVideo(videoAdapter.getData().get(position).getId());
        });
    }

    @Override
    protected void initData() {
        super.initData();
        ossUtil = new AliOssUtil();
        userId = UserPreferenceUtil.getString("userId", "");
        // Loads the list for the stored userId; the result arrives in showVideoList.
        presenter.getVideoList(userId, 1);
    }

    @Override
    protected void onDestroy() {
        // ossUtil is created in initData, so it is checked for null before cancelling its uploads.
        if (ossUtil != null) {
            ossUtil.cancelAllTask();
        }
        super.onDestroy();
    }

    /** One video from the gallery; its url is sent as its cover too (no frame is taken out of it here). */
    private void addVideo() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The indicator stays up through both steps and is hidden by uploadSuccess
                        // or uploadFail, not when OSS finishes.
                        showLoading();
                        ossUtil.ossUpload(result.get(0).getRealPath(), new Callback() {
                            @Override
                            public void onSuccess(Object request, Object result, String objectKey) {
                                // The object key becomes a full url by adding the OSS host.
                                String url = AliOssUtil.appendAliOssHost(objectKey);
                                // The same url is passed twice, and the remaining text arguments
                                // are passed empty.
                                presenter.uploadVideo("", userId, url, url, "", "", "", "");
                            }

                            @Override
                            public void onFailure(Object request, ClientException clientException, ServiceException serviceException) {
                                // An OSS failure goes through uploadFail, so loading is hidden and
                                // the toast shown as for a server failure.
                                uploadFail("上传失败，请重试！");
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void showVideoList(List<VideoBean> data) {
        // Appends the one add-cell instance to the server's list, so it ends up last.
        data.add(addBean);
        videoAdapter.setNewData(data);
    }

    /** Inserted before the add cell, which stays last. */
    @Override
    public void uploadSuccess(VideoBean data) {
        hideLoading();
        // size() - 1 is the add cell's index: with 3 videos plus the add cell, size is 4, the new
        // video goes in at index 3 and the add cell moves to 4.
        videoAdapter.addData(videoAdapter.getData().size() - 1, data);
    }

    @Override
    public void uploadFail(String message) {
        hideLoading();
        ToastUtils.showToast(message);
    }

    @Override
    public void deleteSuccess() {
        // Removes the position stored when the icon was tapped.
        videoAdapter.remove(deletePosition);
    }

    @Override
    public void finish() {
        // Set before super.finish, so any path that finishes the screen hands the list back; it is
        // a new ArrayList copy of the adapter data, add cell included.
        setResult(RESULT_OK, new Intent().putExtra("list", new ArrayList<>(videoAdapter.getData())));
        super.finish();
    }
}
