/*
 * Finds the indicator and pager, then looks up the filter label once so that it serves both as the
 * tvFilter field and as the filter() click target. Search and rank are looked up only for their
 * clicks. Each clickable view is kept, so unbind() can remove its listener after the fields are
 * nulled.
 */
package com.belvira.cn.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvira.cn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Wires FindFragment's views and its three click handlers; unbind() clears them.
 */
public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Kept only so unbind() can remove the listener.
   */
  private View filterTvView;

  private View searchView;

  private View rankView;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    // Looked up untyped first, then cast, because the same view is both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.filter_tv, "field 'tvFilter' and method 'filter'");
    target.tvFilter = Utils.castView(view, R.id.filter_tv, "field 'tvFilter'", TextView.class);
    filterTvView = view;
    // ButterKnife's debouncing listener ignores further clicks on bound views until its reset runs
    // on the main thread, so a double tap calls filter() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank, "method 'rank'");
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rank();
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind() throws, since target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.tvFilter = null;

    // Removing the listeners stops these views from calling into the released fragment.
    filterTvView.setOnClickListener(null);
    filterTvView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    rankView.setOnClickListener(null);
    rankView = null;
  }
}
