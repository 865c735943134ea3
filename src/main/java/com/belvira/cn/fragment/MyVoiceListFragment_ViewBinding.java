/*
 * Binds MyVoiceListFragment's four views from its layout and routes taps on play_iv to play()
 * through a debounced listener. unbind may run once: it clears those fields and removes the
 * listener.
 */
package com.belvira.cn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvira.cn.R;

public class MyVoiceListFragment_ViewBinding implements Unbinder {
  private MyVoiceListFragment target;

  /**
   * Keeps play_iv so unbind can detach the listener it was given.
   */
  private View view7f0801f4;

  public MyVoiceListFragment_ViewBinding(final MyVoiceListFragment target, View source) {
    this.target = target;

    View view;
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'rlContent'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'tvContent'", TextView.class);
    // play_iv is both a field and a click target, so it is found once and then cast; castView
    // throws, naming the field, if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'ivPlay' and method 'play'");
    target.ivPlay = Utils.castView(view, R.id.play_iv, "field 'ivPlay'", ImageView.class);
    view7f0801f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
  }

  @Override
  public void unbind() {
    MyVoiceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivPlay = null;

    view7f0801f4.setOnClickListener(null);
    view7f0801f4 = null;
  }
}
