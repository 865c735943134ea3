/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry serves in this package: builds the footer
 * of every SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
