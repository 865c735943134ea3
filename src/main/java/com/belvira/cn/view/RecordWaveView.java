/*
 * Draws rings that grow from initialRadius to half the smaller side while fading out. A
 * self-reposting runnable starts a ring every SPEED ms, independent of frames. onDraw only ages,
 * draws and prunes the rings, and keeps requesting frames as long as any remain.
 */
package com.belvira.cn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Rings that grow from the record button and fade out while a recording or a preview runs. */
public class RecordWaveView extends View {
    /** A new ring starts every SPEED ms. */
    private static final int SPEED = 800;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> ringStarts = new ArrayList<>();
    private long duration = 2000;
    private float initialRadius;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean running;

    public RecordWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInitialRadius(float radius) {
        initialRadius = radius;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        // The guard keeps a single addRing chain; a second run would post a parallel chain and
        // rings would start twice as often.
        if (!running) {
            running = true;
            addRing.run();
        }
    }

    public void stopImmediately() {
        running = false;
        // Removing the pending post matters even though run checks running: a start before that
        // post fires would otherwise leave two chains.
        removeCallbacks(addRing);
        ringStarts.clear();
        invalidate();
    }

    private final Runnable addRing = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            ringStarts.add(AnimationUtils.currentAnimationTimeMillis());
            invalidate();
            postDelayed(this, SPEED);
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        long now = AnimationUtils.currentAnimationTimeMillis();
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        Iterator<Long> it = ringStarts.iterator();
        while (it.hasNext()) {
            // With duration 2000 and SPEED 800, each ring lives 2000 ms and a new one starts every
            // 800 ms, so two or three overlap. At 500 ms a linear ring has value 0.25 and alpha
            // 191.
            float fraction = (now - it.next()) / (float) duration;
            if (fraction >= 1) {
                it.remove();
                continue;
            }
            float value = interpolator.getInterpolation(fraction);
            paint.setAlpha((int) (255 * (1 - value)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, initialRadius + (maxRadius - initialRadius) * value, paint);
        }
        // Frames stop once the last ring is gone, so an idle view causes no redraws.
        if (!ringStarts.isEmpty()) postInvalidateOnAnimation();
    }
}
