/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry serves in this package: builds the header
 * of every SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
