package com.belvira.cn.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the first items out as a deck in the middle of the list: item 0 on top, each card under it
 * a little smaller and lower. The ItemTouchHelper swipes the cards: it picks the card under the
 * finger, which is the top one.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {
    /** Cards laid out: the top one and two under it. */
    private static final int SHOW_COUNT = 3;
    private static final float SCALE_STEP = 0.05f;
    /** How far each card sits below the one above it, in dp. */
    private static final int OFFSET_DP = 12;

    private final RecyclerView recyclerView;

    public CardLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int offset = DpPxConversion.dp2px(recyclerView.getContext(), OFFSET_DP);
        // From the bottom card up, so the top card is drawn last.
        for (int position = Math.min(getItemCount(), SHOW_COUNT) - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            view.setScaleX(1 - position * SCALE_STEP);
            view.setScaleY(1 - position * SCALE_STEP);
            view.setTranslationY(position * offset);
        }
    }
}
