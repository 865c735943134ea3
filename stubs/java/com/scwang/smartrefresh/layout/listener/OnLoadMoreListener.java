/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry serves in this package: called when
 * loading more starts (the content reached its end).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
