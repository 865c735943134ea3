/*
 * Binds PhotoListActivity's title bar and photo grid from a root view, by default the window's
 * decor view, and sets both fields back to null in unbind; no click listeners are set here.
 */
package com.belvira.cn.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvira.cn.R;
import com.belvira.cn.view.TitleBar;

public class PhotoListActivity_ViewBinding implements Unbinder {
  private PhotoListActivity target;

  public PhotoListActivity_ViewBinding(PhotoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoListActivity_ViewBinding(PhotoListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhotoListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
