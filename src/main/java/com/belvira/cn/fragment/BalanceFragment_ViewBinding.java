/*
 * Connects BalanceFragment's annotated fields and its charge method to views in source, and undoes
 * this in unbind. The constructor looks up each required view by id, which fails with the quoted
 * description if the view is missing, and assigns it to the target's field. charge_tv gets a
 * debouncing listener that calls charge(). unbind nulls the fields and detaches that listener.
 */
package com.belvira.cn.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvira.cn.R;

public class BalanceFragment_ViewBinding implements Unbinder {
  private BalanceFragment target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View chargeTvView;

  public BalanceFragment_ViewBinding(final BalanceFragment target, View source) {
    this.target = target;

    View view;
    target.tvCoinAmount = Utils.findRequiredViewAsType(source, R.id.coin_amount_tv, "field 'tvCoinAmount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.charge_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.charge_tv, "method 'charge'");
    chargeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.charge();
      }
    });
  }

  @Override
  public void unbind() {
    BalanceFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoinAmount = null;
    target.recyclerView = null;

    chargeTvView.setOnClickListener(null);
    chargeTvView = null;
  }
}
