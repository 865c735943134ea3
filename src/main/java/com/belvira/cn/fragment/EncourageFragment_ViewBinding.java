/*
 * Looks up the coin amount text and the encourage list inside the given root view and stores them
 * on the fragment. unbind() nulls both fields and drops the fragment, and a second unbind() throws
 * IllegalStateException.
 */
package com.belvira.cn.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvira.cn.R;

public class EncourageFragment_ViewBinding implements Unbinder {
  private EncourageFragment target;

  public EncourageFragment_ViewBinding(EncourageFragment target, View source) {
    this.target = target;

    // Throws at bind time if the id is absent from the layout or the view is not of the requested
    // type.
    target.tvCoinAmount = Utils.findRequiredViewAsType(source, R.id.coin_amount_tv, "field 'tvCoinAmount'", TextView.class);
    target.rvEncourage = Utils.findRequiredViewAsType(source, R.id.encourage_recycler_view, "field 'rvEncourage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EncourageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoinAmount = null;
    target.rvEncourage = null;
  }
}
