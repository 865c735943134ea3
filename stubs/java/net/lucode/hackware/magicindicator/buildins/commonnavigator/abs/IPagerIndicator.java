/*
 * Stand-in for MagicIndicator, which no registry serves: the View a CommonNavigator draws over its
 * titles, told of the pager's scrolling and selection.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import androidx.viewpager.widget.ViewPager;

public interface IPagerIndicator extends ViewPager.OnPageChangeListener {
}
