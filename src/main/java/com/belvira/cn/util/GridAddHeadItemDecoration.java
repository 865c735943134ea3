/*
 * Adds spacing around the cells of a RecyclerView grid while skipping the first headerNum adapter
 * positions, which get zero offsets. Cells are numbered from the first non-header position, so the
 * column and first-row checks ignore the headers.
 */
package com.belvira.cn.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridAddHeadItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private int headerNum;

    public GridAddHeadItemDecoration(int spanCount, int spacing, boolean includeEdge, int headerNum) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerNum = headerNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Subtracting headerNum makes header rows negative. A view with no adapter position (-1)
        // also ends up negative and gets no spacing.
        int position = parent.getChildAdapterPosition(view) - headerNum;
        if (position >= 0) {
            int column = position % spanCount;
            if (includeEdge) {
                // Each column's left and right shares add up so that every gap and both outer
                // edges equal spacing. With spanCount 3 and spacing 30, the offsets are: column 0
                // left 30 right 10, column 1 left 20 right 20, column 2 left 10 right 30.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Without edges the outer sides get no space. With spanCount 3 and spacing 30, the
                // offsets are: column 0 left 0 right 20, column 1 left 10 right 10, column 2 left
                // 20 right 0, so each inner gap is 20.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        } else {
            // Headers are cleared explicitly so that the grid spacing never shifts them.
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
