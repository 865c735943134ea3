/*
 * ButterKnife binding for TopicItemFragment. The constructor finds recycler_view in the inflated
 * source and stores it on the fragment, and unbind clears that field. Only one unbind is allowed:
 * target is nulled first, so a second call throws.
 */
package com.belvira.cn.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvira.cn.R;

public class TopicItemFragment_ViewBinding implements Unbinder {
  private TopicItemFragment target;

  @UiThread
  public TopicItemFragment_ViewBinding(TopicItemFragment target, View source) {
    this.target = target;

    // The required lookup throws if the layout lacks recycler_view or it is not a RecyclerView,
    // naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
