/*
 * Spaces the cells of a RecyclerView grid using the adapter position of each child. Horizontal and
 * vertical gaps can differ. includeEdge chooses whether the outer border gets space as well.
 */
package com.belvira.cn.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;//一行放几个参数
    private int verticalSpace;//垂直方向间距
    private int horizontalSpace;//水平方向间距
    private boolean includeEdge;//最外层是否要间距

    /**
     * Uses one value for both the horizontal and the vertical gap.
     */
    public GridItemDecoration(int spanCount, int space, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpace = space;
        this.verticalSpace = space;
        this.includeEdge = includeEdge;
    }

    public GridItemDecoration(int spanCount, int horizontalSpace, int verticalSpace, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // The position is used as-is, with no header offset, so item 0 must be the first grid
        // cell.
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {

            // Left and right shares sum so that every column gap and both outer edges equal
            // horizontalSpace. With spanCount 4 and horizontalSpace 40, column 1 gets left 30 and
            // right 20, and column 2 gets left 20 and right 30, giving a 40 gap between them.
            outRect.left = horizontalSpace - column * horizontalSpace / spanCount;
            outRect.right = (column + 1) * horizontalSpace / spanCount;
            // Only the first row gets top space, and every row gets bottom space, so each vertical
            // gap counts once.
            if (position < spanCount) {
                outRect.top = verticalSpace;
            }
            outRect.bottom = verticalSpace;
        } else {
            // With no outer edge, column 0 has left 0 and the last column has right 0. The inner
            // gaps are horizontalSpace*(spanCount-1)/spanCount wide.
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
            // Rows after the first get top space, so the first row touches the top edge.
            if (position >= spanCount) {
                outRect.top = verticalSpace;
            }
        }
    }
}
