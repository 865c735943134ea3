/*
 * Binds VoiceReleaseSuccessActivity's title bar field and sends taps on find_more_tv to
 * findMoreVoice through a debounced listener. The constructor does the lookups and keeps the
 * clickable view. unbind may run once: it clears the field and detaches the listener, and a second
 * call throws IllegalStateException.
 */
package com.belvira.cn.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvira.cn.R;
import com.belvira.cn.view.TitleBar;

public class VoiceReleaseSuccessActivity_ViewBinding implements Unbinder {
  private VoiceReleaseSuccessActivity target;

  private View findMoreView;

  public VoiceReleaseSuccessActivity_ViewBinding(VoiceReleaseSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceReleaseSuccessActivity_ViewBinding(final VoiceReleaseSuccessActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    // Bound for its click only, since the activity has no field for it; the view is kept here just
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.find_more_tv, "method 'findMoreVoice'");
    findMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findMoreVoice();
      }
    });
  }

  @Override
  public void unbind() {
    VoiceReleaseSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    findMoreView.setOnClickListener(null);
    findMoreView = null;
  }
}
