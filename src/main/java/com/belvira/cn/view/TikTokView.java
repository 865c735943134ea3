package com.belvira.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The area of a video page over its video: the cover until the video plays, the play icon while it is paused. */
public class TikTokView extends FrameLayout {
    public final ImageView ivCover;
    public final ImageView ivPlay;

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ivCover = new ImageView(context);
        ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(ivCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ivPlay = new ImageView(context);
        ivPlay.setImageResource(android.R.drawable.ic_media_play);
        ivPlay.setVisibility(GONE);
        addView(ivPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
