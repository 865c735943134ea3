/*
 * Looks up the refresh layout and the list inside the given root view and stores them on the
 * fragment. unbind() nulls both fields and releases the fragment, and a second unbind() throws
 * IllegalStateException.
 */
package com.belvira.cn.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvira.cn.R;

public class FansListFragment_ViewBinding implements Unbinder {
  private FansListFragment target;

  public FansListFragment_ViewBinding(FansListFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FansListFragment target = this.target;
    // Guards against a double unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
