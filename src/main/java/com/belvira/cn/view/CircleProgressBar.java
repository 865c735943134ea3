/*
 * Draws a ring arc starting at the top, whose sweep follows progress out of 100. Setters update
 * fields and post a redraw, so they can be called off the main thread.
 */
package com.belvira.cn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise with the progress (0..100); setProgress may come from any thread. */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * volatile so a value set on another thread is seen by onDraw.
     */
    private volatile int progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // A 6 dp stroke.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        postInvalidate();
    }

    public void setProgress(int progress) {
        // Values above 100 become 100: 150 draws a full ring.
        this.progress = Math.min(progress, 100);
        // postInvalidate schedules the redraw on the UI thread.
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by half the stroke so the whole ring stays inside the view.
        float half = paint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // Starts at -90°, the top, clockwise: progress 25 sweeps 90°, ending at three o'clock.
        canvas.drawArc(oval, -90, progress * 360f / 100, false, paint);
    }
}
