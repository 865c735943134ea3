/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry serves in this package: marks a View
 * that SmartRefreshLayout shows at its top while refreshing.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
