/*
 * Butter Knife binding that finds the indicator and pager in RankFragment's inflated view and
 * assigns them to its fields. unbind clears both fields.
 */
package com.belvira.cn.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvira.cn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  public RankFragment_ViewBinding(RankFragment target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is missing from the layout or has another
    // view type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RankFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
