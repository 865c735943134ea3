/*
 * Puts a list of videos in a vertical RecyclerView that settles on one item at a time.
 * startActivity packs the list and the start index into the Intent, initView reads them back into
 * a VideoPlayerViewAdapter, and onDestroy calls the adapter's release before the base class tears
 * down.
 */
package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belvira.cn.R;
import com.belvira.cn.adapter.VideoPlayerViewAdapter;
import com.belvira.cn.base.BaseActivity;
import com.belvira.cn.bean.VideoBean;

import java.util.ArrayList;

/** A member's videos, one page each, opened at the one tapped. */
public class VideoPlayActivity extends BaseActivity {

    /**
     * Kept as a field so onDestroy can release it.
     */
    private VideoPlayerViewAdapter adapter;

    /**
     * The list travels as a Serializable extra under the keys initView reads back, with an
     * unchecked cast.
     */
    public static void startActivity(Context context, ArrayList<VideoBean> videoList, int position) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoList", videoList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_play;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        RecyclerView rvVideo = findViewById(R.id.video_rv);
        rvVideo.setLayoutManager(new LinearLayoutManager(this));
        // The snap helper makes each fling stop on exactly one item of the plain vertical list.
        new PagerSnapHelper().attachToRecyclerView(rvVideo);
        adapter = new VideoPlayerViewAdapter();
        adapter.setNewData((ArrayList<VideoBean>) getIntent().getSerializableExtra("videoList"));
        rvVideo.setAdapter(adapter);
        // With no position extra, the list opens at the first video.
        rvVideo.scrollToPosition(getIntent().getIntExtra("position", 0));
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        // release runs before super.onDestroy, while the base class has not yet unbound the views.
        adapter.release();
        super.onDestroy();
    }
}
