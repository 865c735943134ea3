/*
 * Fills RecentVisitorActivity's indicator and pager fields from the given view tree and clears
 * them on unbind; there are no listeners to detach. The one-argument constructor looks the views
 * up in the window's decor view, and a second unbind throws IllegalStateException.
 */
package com.belvira.cn.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvira.cn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RecentVisitorActivity_ViewBinding implements Unbinder {
  private RecentVisitorActivity target;

  public RecentVisitorActivity_ViewBinding(RecentVisitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecentVisitorActivity_ViewBinding(RecentVisitorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RecentVisitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
