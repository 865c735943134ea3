/*
 * ButterKnife binding for VideoCallCostDetailFragment. The constructor stores the layout's
 * recycler_view on the fragment's recyclerView field, and unbind sets it back to null. Unlike the
 * TopicItemFragment binding, it carries no UiThread or CallSuper annotations.
 */
package com.belvira.cn.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvira.cn.R;

/** Binds the list of VideoCallCostDetailFragment; no click handlers. */
public class VideoCallCostDetailFragment_ViewBinding implements Unbinder {
  private VideoCallCostDetailFragment target;

  public VideoCallCostDetailFragment_ViewBinding(VideoCallCostDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoCallCostDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field is, so a repeated unbind throws instead of touching the
    // fragment a second time.
    this.target = null;

    target.recyclerView = null;
  }
}
