/*
 * Binds NearbyFragment's list, refresh layout and animation view by id into its fields, failing at
 * once if any is missing or of the wrong class. unbind clears them and throws if called twice. No
 * click listeners are attached, so there is nothing else to detach.
 */
package com.belvira.cn.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvira.cn.R;

public class NearbyFragment_ViewBinding implements Unbinder {
  private NearbyFragment target;

  public NearbyFragment_ViewBinding(NearbyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svg_iv, "field 'svgaImageView'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    NearbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.svgaImageView = null;
  }
}
