/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry serves in this package: a FrameLayout
 * around one content view (its first child). A pull-down at the top of the content, or
 * autoRefresh, starts a refresh; reaching the end of the content (on scroll, or a pull-up there)
 * starts loading more. While busy the header or footer text lies over the content, until
 * finishRefresh or finishLoadMore. One refresh or load runs at a time.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final Handler handler = new Handler(Looper.getMainLooper());
    // How far a pull must go to start a refresh or a load.
    private final int pullDistance = DensityUtil.dp2px(60);
    private View content;
    private View header;
    private View footer;
    private int[] primaryColors;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        if (content != null) {
            content.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > oldScrollY && !v.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
        // Added after the content, so they lie over it.
        header = headerCreator != null ? (View) headerCreator.createRefreshHeader(getContext(), this)
                : new ClassicsHeader(getContext());
        footer = footerCreator != null ? (View) footerCreator.createRefreshFooter(getContext(), this)
                : new ClassicsFooter(getContext());
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        applyColors();
    }

    @Override
    public void setPrimaryColorsId(int... primaryColorId) {
        primaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        applyColors();
    }

    /**
     * This stub paints the header and footer views directly: the first colour becomes their
     * background and the second their text colour. SmartRefreshLayout instead hands the colours to
     * the header and footer, which apply them themselves.
     */
    private void applyColors() {
        if (primaryColors == null) {
            return;
        }
        for (View view : new View[]{header, footer}) {
            if (view != null && primaryColors.length > 0) {
                view.setBackgroundColor(primaryColors[0]);
            }
            if (view instanceof TextView && primaryColors.length > 1) {
                ((TextView) view).setTextColor(primaryColors[1]);
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Starts a refresh after delayed ms. */
    public void autoRefresh(int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        }, delayed);
    }

    public void finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void finishLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && content != null) {
            // A pull is measured only from ACTION_DOWN to ACTION_UP, and nothing follows the
            // finger while it moves. In SmartRefreshLayout the header or footer is dragged into
            // view as the finger pulls. Here the header or footer just appears over the content
            // after the finger lifts.
            float pulled = ev.getY() - downY;
            if (pulled > pullDistance && !content.canScrollVertically(-1)) {
                startRefresh();
            } else if (-pulled > pullDistance && !content.canScrollVertically(1)) {
                startLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh() {
        if (refreshing || loading || onRefreshListener == null) {
            return;
        }
        refreshing = true;
        header.setVisibility(VISIBLE);
        onRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (!enableLoadMore || refreshing || loading || onLoadMoreListener == null) {
            return;
        }
        loading = true;
        footer.setVisibility(VISIBLE);
        onLoadMoreListener.onLoadMore(this);
    }
}
