/*
 * Finds the online-status activity's recycler view under the source view and assigns it to the
 * activity's field. unbind nulls that field once, and a second call throws IllegalStateException.
 */
package com.belvira.cn.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvira.cn.R;

public class OnlineStatusActivity_ViewBinding implements Unbinder {

  private OnlineStatusActivity target;

  public OnlineStatusActivity_ViewBinding(OnlineStatusActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineStatusActivity_ViewBinding(OnlineStatusActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.online_status_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OnlineStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind is caught by the guard.
    this.target = null;

    target.recyclerView = null;
  }
}
