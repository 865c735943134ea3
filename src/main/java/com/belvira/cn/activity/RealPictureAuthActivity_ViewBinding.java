/*
 * Binds RealPictureAuthActivity's three layout fields and attaches debounced click handlers: the
 * upload-avatar text calls selectAvatar and the auth text calls auth. Only the clickable views are
 * kept in fields, because unbind must clear their listeners; field-only views are just nulled. A
 * second unbind throws.
 */
package com.belvira.cn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvira.cn.R;

public class RealPictureAuthActivity_ViewBinding implements Unbinder {
  private RealPictureAuthActivity target;

  private View view2131297556;

  private View view2131296397;

  public RealPictureAuthActivity_ViewBinding(RealPictureAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealPictureAuthActivity_ViewBinding(final RealPictureAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if an id is missing or its view is not the expected
    // class.
    target.authLayout = Utils.findRequiredViewAsType(source, R.id.auth_layout, "field 'authLayout'", LinearLayout.class);
    target.avatarLayout = Utils.findRequiredViewAsType(source, R.id.avatar_layout, "field 'avatarLayout'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'ivAvatar'", ImageView.class);
    // No field is bound here, only the method, so the view is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.upload_avatar_tv, "method 'selectAvatar'");
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_tv, "method 'auth'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.auth();
      }
    });
  }

  @Override
  public void unbind() {
    RealPictureAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authLayout = null;
    target.avatarLayout = null;
    target.ivAvatar = null;

    // Detaching the listeners releases the references to target that they captured.
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
