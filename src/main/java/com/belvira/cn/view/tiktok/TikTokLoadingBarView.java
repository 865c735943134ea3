package com.belvira.cn.view.tiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The thin bar at the foot of a video page that shows while its video loads. */
public class TikTokLoadingBarView extends View {

    public TikTokLoadingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
