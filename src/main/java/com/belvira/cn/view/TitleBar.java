/*
 * Inflates a bar with a back button, a title and a right text, and fills the texts from XML
 * attributes first, then from setters. The back button walks up the context chain to the hosting
 * activity and finishes it. setRightText, which the attribute also goes through, both sets the
 * right text and shows it.
 */
package com.belvira.cn.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvira.cn.R;

/**
 * Top bar with a back button that finishes the activity and a centred title. The title comes
 * from app:titleBarText in XML or from setTitleText; an optional right text from
 * app:titleBarRightText or setRightText.
 */
public class TitleBar extends FrameLayout {

    private TextView tvTitle;
    private TextView tvRight;

    public interface OnRightTvClickListener {
        void onClick();
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        tvTitle = findViewById(R.id.title_bar_title_tv);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // getString returns null when the attribute is missing, which leaves the title empty.
        tvTitle.setText(a.getString(R.styleable.TitleBar_titleBarText));
        tvRight = findViewById(R.id.title_bar_right_tv);
        String rightText = a.getString(R.styleable.TitleBar_titleBarRightText);
        if (rightText != null) {
            setRightText(rightText);
        }
        // The TypedArray is recycled once both attributes are read, since it is pooled and must
        // not be used afterwards.
        a.recycle();

        findViewById(R.id.title_bar_back_iv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                // A context with no activity in its chain, such as the application context, makes
                // the back button do nothing.
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    public String getRightText() {
        // Returns the text currently shown in the right view.
        return tvRight.getText().toString();
    }

    public void setOnRightTvClickListener(final OnRightTvClickListener listener) {
        // Each call replaces the previous right-text listener.
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    // The view's context may be a theme wrapper around the activity.
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // Unwraps one wrapper per step until an Activity appears, or until a context that is
            // not a wrapper ends the search with null.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
