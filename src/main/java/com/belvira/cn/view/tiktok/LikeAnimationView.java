/*
 * Fills its area with one image that switches between starred and unstarred icons; star also pops
 * the icon.
 */
package com.belvira.cn.view.tiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvira.cn.R;

/** The like button of a video page: the heart pops up when liked. */
public class LikeAnimationView extends FrameLayout {
    public ImageView ivLike;

    public LikeAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ivLike = new ImageView(context);
        addView(ivLike, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void star() {
        ivLike.setImageResource(R.mipmap.icon_video_star);
        // The icon jumps to 1.5 times its size, then animates back to normal over 300 ms.
        ivLike.setScaleX(1.5f);
        ivLike.setScaleY(1.5f);
        ivLike.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }

    public void cancelStar() {
        // Only swaps the image; an unfinished pop from star keeps running.
        ivLike.setImageResource(R.mipmap.icon_video_unstar);
    }
}
