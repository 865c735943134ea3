/*
 * Plugs into ItemTouchHelper to turn a RecyclerView into a card deck. getMovementFlags lets only
 * the top card be swiped and never dragged. onChildDraw tilts that card as it is dragged and
 * reports the ratio, onSwiped removes it from the shared list, refreshes the adapter and tells the
 * listener, and clearView undoes the tilt. The listener is optional: without it, swipes still
 * remove cards.
 */
package com.belvira.cn.util;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lets the top card (position 0) of a deck be swiped left or right: it leaves dataList, the list
 * the adapter shows, and the listener hears which way it went. The card tilts as it is dragged.
 */
public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {
    /** Tilt of a card dragged half the list's width, in degrees. */
    private static final float MAX_ROTATION = 15f;

    private final RecyclerView.Adapter adapter;
    private final List<T> dataList;
    private OnSwipeListener<T> listener;

    public CardItemTouchHelperCallback(RecyclerView.Adapter adapter, List<T> dataList) {
        this.adapter = adapter;
        this.dataList = dataList;
    }

    public void setOnSwipedListener(OnSwipeListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only the card at adapter position 0 gets swipe flags, so other cards cannot move; drag
        // flags are 0, so onMove is never used.
        int swipe = viewHolder.getAdapterPosition() == 0 ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return makeMovementFlags(0, swipe);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The removed index is the swiped card's position, which is 0 under the flags above;
        // dataList has to be the list the adapter shows, or the refresh will not show the removal.
        T item = dataList.remove(viewHolder.getAdapterPosition());
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onSwiped(viewHolder, item, direction);
            // This is checked after onSwiped, so the listener hears about the last card before
            // onSwipedClear; without a listener, neither call is made.
            if (dataList.isEmpty()) {
                listener.onSwipedClear();
            }
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The swipe state is tested first, so the null holder that ItemTouchHelper passes in the
        // idle state is never dereferenced.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && listener != null) {
            listener.onTouch(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // ratio is dX divided by half the width, clamped to -1..1. In a 1080 px list, dX 270 gives
        // 0.5 and a 7.5° tilt, and dX -800 gives -1.48, which is clamped to -1 and a -15° tilt.
        float ratio = Math.max(-1f, Math.min(1f, dX * 2 / recyclerView.getWidth()));
        viewHolder.itemView.setRotation(ratio * MAX_ROTATION);
        if (listener != null && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // A ratio of exactly 0 is reported as RIGHT.
            listener.onSwiping(viewHolder, ratio, ratio < 0 ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Recycled item views keep their rotation, so it is reset once the card settles or is
        // removed.
        viewHolder.itemView.setRotation(0);
    }
}
