/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry serves in this package: a one-line text
 * footer with a round mark before it, shown by SmartRefreshLayout while it loads more.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight(DensityUtil.dp2px(40));
        setCompoundDrawablePadding(DensityUtil.dp2px(6));
        setText("加载中...");
    }

    /** Size in dp of the mark before the text. */
    public ClassicsFooter setDrawableSize(float size) {
        ShapeDrawable mark = new ShapeDrawable(new OvalShape());
        mark.setIntrinsicWidth(DensityUtil.dp2px(size));
        mark.setIntrinsicHeight(DensityUtil.dp2px(size));
        mark.getPaint().setColor(getCurrentTextColor());
        setCompoundDrawablesWithIntrinsicBounds(mark, null, null, null);
        return this;
    }
}
