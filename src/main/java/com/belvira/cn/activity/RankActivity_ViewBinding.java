/*
 * Links RankActivity to its layout in ButterKnife's usual way. The constructor assigns the
 * indicator, the pager and the back image to the activity's fields. It routes back-button clicks
 * through a debouncing listener to back(). unbind reverses this by clearing the three fields and
 * the click listener. It throws if called once the target has already been cleared.
 */
package com.belvira.cn.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvira.cn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View view7f090281;

  public RankActivity_ViewBinding(RankActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back view is kept so unbind can remove its click listener.
    view7f090281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.ivBack = null;

    view7f090281.setOnClickListener(null);
    view7f090281 = null;
  }
}
