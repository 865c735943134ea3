/*
 * Stand-in for the SVGAPlayer animation library, which no registry serves: the view an animation
 * plays in. There is no renderer here, so playing shows the view (with whatever background the
 * app gives it) for 2 seconds a loop: onRepeat between loops, onFinished after the last, timed
 * by a main-thread Handler. Loops of 0 or less repeat until stopped.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    /** How long one loop plays. */
    private static final long LOOP_MILLIS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGAVideoEntity videoItem;
    private int loops;
    private int loopsPlayed;
    private SVGACallback callback;
    private final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            loopsPlayed++;
            if (loops <= 0 || loopsPlayed < loops) {
                handler.postDelayed(this, LOOP_MILLIS);
                if (callback != null) {
                    callback.onRepeat();
                }
            } else if (callback != null) {
                callback.onFinished();
            }
        }
    };

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** Plays the video item from its start (nothing without one). */
    public void startAnimation() {
        handler.removeCallbacks(loopEnd);
        if (videoItem == null) {
            return;
        }
        loopsPlayed = 0;
        setVisibility(VISIBLE);
        handler.postDelayed(loopEnd, LOOP_MILLIS);
    }

    /** Stops playing; no callback is told. */
    public void stopAnimation() {
        handler.removeCallbacks(loopEnd);
    }
}
