/*
 * Draws a two-state switch itself and keeps the state in checked. setChecked only stores the state
 * and redraws. performClick toggles, then notifies the listener, then runs the normal click
 * handling.
 */
package com.belvira.cn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belvira.cn.util.DpPxConversion;

/**
 * An on/off switch: a rounded track (pink on, grey off) with a white thumb at its right or left
 * end. A click toggles it and reports the new state; setChecked does not report.
 */
public class SwitchButton extends View {

    private static final int COLOR_ON = 0xFFFF5E8E;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private boolean clickEnable = true;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public interface OnCheckedChangeListener {
        void OnCheckedChanged(boolean isChecked);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    /** false: clicks leave it as it is. */
    public void setClickEnable(boolean clickEnable) {
        this.clickEnable = clickEnable;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public boolean performClick() {
        // When clicks are disabled the state stays put, but super.performClick still runs, so any
        // OnClickListener and accessibility event still fire.
        if (clickEnable) {
            setChecked(!checked);
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.OnCheckedChanged(checked);
            }
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize asks for 44 by 24 dp; an exact size from the layout wins and an at-most size
        // caps it.
        setMeasuredDimension(resolveSize(DpPxConversion.dp2px(getContext(), 44), widthMeasureSpec),
                resolveSize(DpPxConversion.dp2px(getContext(), 24), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        track.set(0, 0, getWidth(), h);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        // A corner radius of half the height gives round ends, 12 dp at a 24 dp height.
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        // The thumb radius is 2 dp less than half the height, 10 dp at 24 dp, which leaves a rim
        // of track around it. Its centre sits half a height in from the right end when on or from
        // the left end when off.
        float r = h / 2 - DpPxConversion.dp2px(getContext(), 2);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(checked ? getWidth() - h / 2 : h / 2, h / 2, r, paint);
    }
}
