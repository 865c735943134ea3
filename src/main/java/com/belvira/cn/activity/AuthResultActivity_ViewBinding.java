/*
 * ButterKnife binding for AuthResultActivity. The constructor looks up each required view by id
 * inside the source view, stores it in the activity's fields, and wires continue_tv to
 * continueAuth. unbind clears those fields and the click listener; it may run only once, and a
 * second call throws.
 */
package com.belvira.cn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvira.cn.R;

public class AuthResultActivity_ViewBinding implements Unbinder {
  private AuthResultActivity target;

  private View continueTvView;

  public AuthResultActivity_ViewBinding(AuthResultActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AuthResultActivity_ViewBinding(final AuthResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.authUnsuccessLayout = Utils.findRequiredViewAsType(source, R.id.auth_unsuccess_layout, "field 'authUnsuccessLayout'", LinearLayout.class);
    target.authSuccessLayout = Utils.findRequiredViewAsType(source, R.id.auth_success_layout, "field 'authSuccessLayout'", LinearLayout.class);
    // The view is kept in continueTvView so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.continue_tv, "field 'tvContinue' and method 'continueAuth'");
    target.tvContinue = Utils.castView(view, R.id.continue_tv, "field 'tvContinue'", TextView.class);
    continueTvView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap starts continueAuth once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueAuth();
      }
    });
  }

  @Override
  public void unbind() {
    AuthResultActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusIv = null;
    target.statusTv = null;
    target.tipsTv = null;
    target.authUnsuccessLayout = null;
    target.authSuccessLayout = null;
    target.tvContinue = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    continueTvView.setOnClickListener(null);
    continueTvView = null;
  }
}
