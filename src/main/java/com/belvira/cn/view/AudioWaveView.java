/*
 * Draws seven vertically centred bars; while playing it redraws each frame with heights from a
 * moving sine wave, and after reset it draws them once at a fixed low height.
 */
package com.belvira.cn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/** A row of bars: low and still after reset, rising and falling while playing. */
public class AudioWaveView extends View {
    private static final int BARS = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF8F6DFB);
    }

    public void play() {
        playing = true;
        invalidate();
    }

    public void reset() {
        playing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Seven bars and six equal gaps make 13 slots: a 130 px wide view gives 10 px bars.
        float barWidth = getWidth() / (BARS * 2f - 1);
        // The phase advances one radian every 150 ms of uptime.
        double phase = SystemClock.uptimeMillis() / 150.0;
        for (int i = 0; i < BARS; i++) {
            // Adding i offsets each bar's wave so they rise in turn; level ranges 0.1 to 1.0 of
            // the height.
            float level = playing ? (float) (0.55 + 0.45 * Math.sin(phase + i)) : 0.2f;
            float barHeight = getHeight() * level;
            float left = i * barWidth * 2;
            canvas.drawRect(left, (getHeight() - barHeight) / 2, left + barWidth, (getHeight() + barHeight) / 2, paint);
        }
        if (playing) {
            // Keeps the frame loop going only while playing; after reset() the next draw posts
            // nothing more.
            postInvalidateOnAnimation();
        }
    }
}
