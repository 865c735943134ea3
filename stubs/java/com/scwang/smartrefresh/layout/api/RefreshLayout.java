/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry serves in this package: the layout as
 * the refresh listeners and the default header creator see it.
 */
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.ColorRes;

public interface RefreshLayout {

    /** Header and footer colours: the first is the background, the second the text. */
    void setPrimaryColorsId(@ColorRes int... primaryColorId);
}
