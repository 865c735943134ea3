/*
 * Fills GiftReceivedRecordActivity's refresh layout and recycler view fields from its layout, and
 * clears them on unbind.
 */
package com.belvira.cn.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvira.cn.R;

public class GiftReceivedRecordActivity_ViewBinding implements Unbinder {
  private GiftReceivedRecordActivity target;

  @UiThread
  public GiftReceivedRecordActivity_ViewBinding(GiftReceivedRecordActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftReceivedRecordActivity_ViewBinding(GiftReceivedRecordActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or has another type, so the layout must provide a
    // SmartRefreshLayout and a RecyclerView under these ids.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftReceivedRecordActivity target = this.target;
    // A second unbind call throws, because target is nulled just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
