package com.belvira.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The area of a video page where its video shows. */
public class TikTokView extends FrameLayout {

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
