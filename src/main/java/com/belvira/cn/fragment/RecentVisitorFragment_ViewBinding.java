/*
 * Butter Knife binding for RecentVisitorFragment. The constructor finds the header views (avatar,
 * greeting, visitor count and non-VIP banner), the refresh layout and the list, and assigns them
 * to the fragment's fields. emptyView is not bound here because the fragment creates it in code.
 */
package com.belvira.cn.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvira.cn.R;

public class RecentVisitorFragment_ViewBinding implements Unbinder {
  private RecentVisitorFragment target;

  public RecentVisitorFragment_ViewBinding(RecentVisitorFragment target, View source) {
    this.target = target;

    // Required lookups fail while binding if an id is missing from the layout or has another view
    // type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'ivAvatar'", RoundedImageView.class);
    target.tvGreet = Utils.findRequiredViewAsType(source, R.id.greet_tv, "field 'tvGreet'", TextView.class);
    target.tvVisitorAmount = Utils.findRequiredViewAsType(source, R.id.visitor_amount_tv, "field 'tvVisitorAmount'", TextView.class);
    target.llUnVip = Utils.findRequiredViewAsType(source, R.id.unvip_layout, "field 'llUnVip'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.visitor_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecentVisitorFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, a late presenter callback reaching hideLoading or showVisitorList would
    // find no views to update.
    target.ivAvatar = null;
    target.tvGreet = null;
    target.tvVisitorAmount = null;
    target.llUnVip = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
