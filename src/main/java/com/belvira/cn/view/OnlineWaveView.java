/*
 * Draws rings centred in the view, driven entirely from onDraw. Each frame may add a ring, grows
 * every ring by its elapsed time, drops finished ones and requests the next frame. stop also
 * clears the rings, so a restart begins fresh.
 */
package com.belvira.cn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Rings that grow from the initial radius to the edge of the view and fade out, a new one every
 * third of the duration, while started.
 */
public class OnlineWaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Start times of the rings shown. */
    private final List<Long> rings = new ArrayList<>();
    private long duration = 2000;
    private int initialRadius;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean running;

    public OnlineWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFF54B64);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInitialRadius(int initialRadius) {
        this.initialRadius = initialRadius;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        rings.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!running) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // A new ring starts once the newest one is duration/3 old, which is 666 ms for 2000 ms.
        // The test runs once per frame, so a gap can run a frame longer.
        if (rings.isEmpty() || now - rings.get(rings.size() - 1) >= duration / 3) {
            rings.add(now);
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        Iterator<Long> it = rings.iterator();
        while (it.hasNext()) {
            // Progress t runs from 0 to 1 over the duration. With the linear interpolator, 1000 ms
            // into a 2000 ms ring gives f = 0.5, alpha 127 and a radius halfway from initialRadius
            // to half the smaller side.
            float t = (now - it.next()) / (float) duration;
            if (t >= 1) {
                it.remove();
                continue;
            }
            float f = interpolator.getInterpolation(t);
            paint.setAlpha((int) (255 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, initialRadius + (maxRadius - initialRadius) * f, paint);
        }
        // Redrawing continues every frame while running; the early return ends the loop once
        // stopped.
        postInvalidateOnAnimation();
    }
}
