/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x, which no registry serves in this API: the
 * draggable adapter base, used here only as a BaseQuickAdapter (no drag is switched on).
 */
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
