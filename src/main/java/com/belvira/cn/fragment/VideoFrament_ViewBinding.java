/*
 * ButterKnife binding for VideoFrament. The constructor looks up video_vp as a VerticalViewPager
 * and stores it in viewPager, and unbind nulls that field, throwing if the binding was already
 * cleared.
 */
package com.belvira.cn.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvira.cn.R;
import com.belvira.cn.view.tiktok.VerticalViewPager;

public class VideoFrament_ViewBinding implements Unbinder {
  private VideoFrament target;

  public VideoFrament_ViewBinding(VideoFrament target, View source) {
    this.target = target;

    // The lookup throws unless the layout holds video_vp as a VerticalViewPager, which initView
    // needs before it sets the adapter.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.video_vp, "field 'viewPager'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    VideoFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
