/*
 * ButterKnife binding for BeautyAuthActivity. The constructor finds the three status rows and the
 * apply button inside the source view, stores the rows in the activity's fields, and wires each of
 * the four views to its click method with a debouncing listener. unbind clears the row fields and
 * detaches all four listeners, and a second call throws.
 */
package com.belvira.cn.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvira.cn.R;

public class BeautyAuthActivity_ViewBinding implements Unbinder {
  private BeautyAuthActivity target;

  private View realPersonAuthStatusView;

  private View infoPerfectStatusView;

  private View bindMobileStatusView;

  private View applyTvView;

  public BeautyAuthActivity_ViewBinding(BeautyAuthActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BeautyAuthActivity_ViewBinding(final BeautyAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.real_person_auth_status_tv, "field 'tvRealAuthStatus' and method 'realPictureAuth'");
    target.tvRealAuthStatus = Utils.castView(view, R.id.real_person_auth_status_tv, "field 'tvRealAuthStatus'", TextView.class);
    // Each bound view is kept so unbind can remove its listener.
    realPersonAuthStatusView = view;
    // Debouncing drops a click that arrives right after another, so a quick double tap on a row
    // opens its screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.realPictureAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_perfect_status_tv, "field 'tvInfoPerfectStatus' and method 'perfectInfo'");
    target.tvInfoPerfectStatus = Utils.castView(view, R.id.info_perfect_status_tv, "field 'tvInfoPerfectStatus'", TextView.class);
    infoPerfectStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perfectInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_mobile_status_tv, "field 'tvMobileBindStatus' and method 'bindMobile'");
    target.tvMobileBindStatus = Utils.castView(view, R.id.bind_mobile_status_tv, "field 'tvMobileBindStatus'", TextView.class);
    bindMobileStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindMobile();
      }
    });
    // apply_tv has no field in the activity, so it is only looked up for its click handler.
    view = Utils.findRequiredView(source, R.id.apply_tv, "method 'apply'");
    applyTvView = view;
    // A debounced tap on apply runs the activity's checks once per click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply();
      }
    });
  }

  @Override
  public void unbind() {
    BeautyAuthActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRealAuthStatus = null;
    target.tvInfoPerfectStatus = null;
    target.tvMobileBindStatus = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    realPersonAuthStatusView.setOnClickListener(null);
    realPersonAuthStatusView = null;
    infoPerfectStatusView.setOnClickListener(null);
    infoPerfectStatusView = null;
    bindMobileStatusView.setOnClickListener(null);
    bindMobileStatusView = null;
    applyTvView.setOnClickListener(null);
    applyTvView = null;
  }
}
