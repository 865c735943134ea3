/*
 * Links ProfileTagSelectActivity to its layout in ButterKnife's usual way. The constructor looks
 * up the title bar, the flexbox container and the confirm view and assigns them to the activity's
 * fields. It also routes confirm clicks through a debouncing listener to submitHobby. unbind
 * clears those fields and the click listener. Calling unbind a second time throws, because the
 * target has already been set to null.
 */
package com.belvira.cn.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.belvira.cn.R;
import com.belvira.cn.view.TitleBar;

public class ProfileTagSelectActivity_ViewBinding implements Unbinder {
  private ProfileTagSelectActivity target;

  private View view7f09011a;

  public ProfileTagSelectActivity_ViewBinding(ProfileTagSelectActivity target) {
    // With no root view given, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileTagSelectActivity_ViewBinding(final ProfileTagSelectActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'flexboxLayout'", FlexboxLayout.class);
    // The confirm view is fetched once and used both for the field and for the click listener. It
    // is kept in view7f09011a so unbind can detach the listener later.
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
    ProfileTagSelectActivity target = this.target;
    // The target reference is the guard: after the first unbind it is null, so repeated calls fail
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.flexboxLayout = null;
    target.tvConfirm = null;

    // Removing the listener stops clicks from reaching an activity whose fields have already been
    // cleared.
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
  }
}
