/*
 * Spaces items in a horizontal list by giving each item right padding, with optional left padding
 * on the first item only.
 */
package com.belvira.cn.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;
    private boolean enableLeftSpace;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base implementation zeroes outRect, so the left offset stays 0 unless the branch
        // below sets it.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right = mSpace;
        if(enableLeftSpace){
            // Only adapter position 0 gets left space. This keeps one leading gap without doubling
            // the gaps between items.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = mSpace;
            }
        }

    }

    /**
     * enableLeftSpace keeps its default of false here, so only right spacing is applied.
     */
    public HorizontalItemDecoration(int mSpace) {
        this.mSpace = mSpace;
    }
    public HorizontalItemDecoration(int mSpace,boolean enableLeftSpace) {
        this.mSpace = mSpace;
        this.enableLeftSpace=enableLeftSpace;
    }
}
