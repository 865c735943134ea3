/*
 * Scales a pager tab title between minScale and full size. onSelected and onDeselected snap to the
 * end values, while onEnter and onLeave interpolate linearly during a swipe.
 */
package com.belvira.cn.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/** A pager title at full size while selected, shrunk to minScale otherwise, scaling as pages slide. */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private float minScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    private void scale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        scale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        scale(minScale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Grows from minScale to 1; with minScale 0.75 and enterPercent 0.4 the scale is 0.85.
        scale(minScale + (1f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Shrinks from 1 to minScale; with minScale 0.75 and leavePercent 0.4 the scale is 0.9.
        scale(1f + (minScale - 1f) * leavePercent);
    }
}
