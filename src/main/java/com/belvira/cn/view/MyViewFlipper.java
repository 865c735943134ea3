/*
 * Rotates through plain grey text lines, one every three seconds; each setData call drops the old
 * lines and starts flipping again.
 */
package com.belvira.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/** Turns through one line of text after another. */
public class MyViewFlipper extends ViewFlipper {

    public MyViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setData(List<String> texts) {
        // Without this, repeated calls would append to the lines already shown.
        removeAllViews();
        for (String text : texts) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setTextColor(0xFF666666);
            tv.setTextSize(13);
            addView(tv);
        }
        startFlipping();
    }
}
