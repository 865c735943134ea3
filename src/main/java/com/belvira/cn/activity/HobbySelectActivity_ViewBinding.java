/*
 * Binds HobbySelectActivity's flex layout and confirm button from its view tree, and routes
 * confirm clicks to submitHobby through a debouncing listener. The confirm view is kept so that
 * unbind can clear its click listener, and unbind nulls the fields.
 */
package com.belvira.cn.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.belvira.cn.R;

public class HobbySelectActivity_ViewBinding implements Unbinder {
  private HobbySelectActivity target;

  private View view7f09011a;

  public HobbySelectActivity_ViewBinding(HobbySelectActivity target) {
    // The single-argument form looks the views up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HobbySelectActivity_ViewBinding(final HobbySelectActivity target, View source) {
    this.target = target;

    View view;
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'flexboxLayout'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'tvConfirm' and method 'submitHobby'");
    target.tvConfirm = Utils.castView(view, R.id.confirm_tv, "field 'tvConfirm'", TextView.class);
    view7f09011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitHobby();
      }
    });
  }

  @Override
  public void unbind() {
    HobbySelectActivity target = this.target;
    // Unbinding can happen only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexboxLayout = null;
    target.tvConfirm = null;

    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
  }
}
