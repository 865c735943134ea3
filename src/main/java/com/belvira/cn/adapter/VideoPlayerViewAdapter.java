/*
 * Binds each VideoBean to the JCVideoPlayerStandard in its page, giving it the video path with an
 * empty title and showing the start image. Players are collected in videoPlayerList so release()
 * can release them together and callers can reach them through getVideoPlayerList.
 * OnFirstVideoLoad fires once, on the first bind that happens while a listener is set.
 */
package com.belvira.cn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.VideoBean;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频播放页面adapter
 */
public class VideoPlayerViewAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    private List<JCVideoPlayerStandard> videoPlayerList = new ArrayList<>();
    private OnFirstVideoLoad onFirstVideoLoad;
    /**
     * Set to true only when the callback actually runs. If no listener is set at the first bind,
     * the flag stays false and the callback fires on the next bind after one is set.
     */
    private boolean isFirstLoad;

    public VideoPlayerViewAdapter() {
        super(R.layout.video_player_view_page_item);
    }

    /**
     * Each player goes into videoPlayerList once, on its first bind, so release() can reach all
     * players created so far.
     */
    @Override
    protected void convert(BaseViewHolder holder, VideoBean item) {
        JCVideoPlayerStandard videoPlayer = holder.getView(R.id.video_player);
        videoPlayer.setUp(item.getVideoPath(), "");
        videoPlayer.showStartImage(true);
        if (!videoPlayerList.contains(videoPlayer)) {
            videoPlayerList.add(videoPlayer);
        }
        if (!isFirstLoad && onFirstVideoLoad != null) {
            isFirstLoad = true;
            onFirstVideoLoad.onFirstVideoLoad();
        }
    }

    /**
     * Releases every player collected so far and skips null entries. The list is not cleared, so a
     * later call releases the same players again.
     */
    public void release() {
        for (int i=0; i<videoPlayerList.size(); i++) {
            JCVideoPlayerStandard videoPlayer = videoPlayerList.get(i);
            if (videoPlayer != null) {
                videoPlayer.release();
            }

        }
    }

    public List<JCVideoPlayerStandard> getVideoPlayerList() {
        return videoPlayerList;
    }

    public void setOnFirstVideoLoad(OnFirstVideoLoad onFirstVideoLoad) {
        this.onFirstVideoLoad = onFirstVideoLoad;
    }

    public interface OnFirstVideoLoad {
        void onFirstVideoLoad();
    }
}
