/*
 * Stand-in for MagicIndicator, which no registry serves: keeps an indicator's titles and line in
 * step with a ViewPager (set the navigator first). Title clicks are the app's own listeners.
 */
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {

    public static void bind(MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(magicIndicator.navigator);
        magicIndicator.navigator.onPageSelected(viewPager.getCurrentItem());
    }
}
