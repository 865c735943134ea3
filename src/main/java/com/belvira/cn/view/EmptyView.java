/*
 * A vertical, centred placeholder built in code: a round grey drawn icon above a grey line of
 * text, padded top and bottom.
 */
package com.belvira.cn.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvira.cn.R;
import com.belvira.cn.util.DpPxConversion;

/** What an empty list shows: a round grey icon over a line of text ("暂无数据" until set). */
public class EmptyView extends LinearLayout {

    private TextView tvEmpty;

    public EmptyView(Context context) {
        // Code-built instance; both constructors build the same children.
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 40 dp above and below the content.
        int pad = DpPxConversion.dp2px(context, 40);
        setPadding(0, pad, 0, pad);

        // The icon is a drawn 80 dp grey oval, no image resource.
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        icon.setColor(0xFFE0E0E0);
        ImageView ivIcon = new ImageView(context);
        ivIcon.setImageDrawable(icon);
        int size = DpPxConversion.dp2px(context, 80);
        addView(ivIcon, new LayoutParams(size, size));

        tvEmpty = new TextView(context);
        tvEmpty.setGravity(Gravity.CENTER);
        tvEmpty.setTextColor(0xFF999999);
        tvEmpty.setTextSize(14);
        // Default text from resources until setEmptyText replaces it.
        tvEmpty.setText(R.string.empty_view_default);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = DpPxConversion.dp2px(context, 12);
        addView(tvEmpty, lp);
    }

    /**
     * Only the text changes; the icon stays.
     */
    public void setEmptyText(String text) {
        tvEmpty.setText(text);
    }
}
