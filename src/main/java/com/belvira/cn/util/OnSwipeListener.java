package com.belvira.cn.util;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a card deck of CardItemTouchHelperCallback reports. direction is ItemTouchHelper.LEFT or
 * RIGHT; ratio runs from -1 (far left) to 1 (far right) while a card is dragged.
 */
public interface OnSwipeListener<T> {

    void onSwiped(RecyclerView.ViewHolder viewHolder, T t, int direction);

    /** The last card has gone. */
    void onSwipedClear();

    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    /** The card at this position was picked up. */
    void onTouch(int index);
}
