/*
 * Stand-in for MagicIndicator, which no registry serves: a title View of a CommonNavigator.
 * onSelected/onDeselected come on each page change; while the pager scrolls, the page being
 * left gets onLeave and the page coming in onEnter, with the share of the way done (0..1);
 * leftToRight is true when moving to the next page.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
