/*
 * Binds WithdrawApplyActivity's form fields and sends taps on six views to its handlers through
 * debounced listeners. Both the label text and the tips icon call showTipsDialog. The constructor
 * does every lookup up front and keeps each clickable view. unbind, allowed once, clears the
 * activity's fields and detaches every listener.
 */
package com.belvira.cn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvira.cn.R;

public class WithdrawApplyActivity_ViewBinding implements Unbinder {
  private WithdrawApplyActivity target;

  private View bindAliAccountView;

  private View withdrawAllView;

  private View withdrawView;

  private View withdrawLabelView;

  private View withdrawTipsView;

  private View withdrawRuleView;

  public WithdrawApplyActivity_ViewBinding(WithdrawApplyActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawApplyActivity_ViewBinding(final WithdrawApplyActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view is not of the given class, so layout mismatches surface when binding.
    target.edtSum = Utils.findRequiredViewAsType(source, R.id.sum_edt, "field 'edtSum'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'edtName'", EditText.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.account_edt, "field 'edtAccount'", EditText.class);
    target.tvAmountTips = Utils.findRequiredViewAsType(source, R.id.amount_tips_tv, "field 'tvAmountTips'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    View view;
    // The click-only views have no activity field; they are stored here only so unbind can clear
    // their listeners.
    view = Utils.findRequiredView(source, R.id.bind_ali_account_tv, "method 'bindAliAccount'");
    bindAliAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindAliAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_all_tv, "method 'withdrawAll'");
    withdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_tv, "method 'withdraw'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_label_tv, "method 'showTipsDialog'");
    withdrawLabelView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables clicking
    // after the last one, so a double tap opens or submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTipsDialog();
      }
    });
    // A second view with the same handler needs its own listener and its own stored reference.
    view = Utils.findRequiredView(source, R.id.withd_draw_tips_iv, "method 'showTipsDialog'");
    withdrawTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTipsDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_rule_tv, "method 'showRulesDialog'");
    withdrawRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRulesDialog();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawApplyActivity target = this.target;
    // A repeated unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's form fields read null, so any handler that runs afterwards would
    // hit a NullPointerException.
    target.edtSum = null;
    target.edtName = null;
    target.edtAccount = null;
    target.tvAmountTips = null;
    target.radioGroup = null;

    // Detaching the listeners stops them, since they capture target, from keeping the activity
    // reachable through these views.
    bindAliAccountView.setOnClickListener(null);
    bindAliAccountView = null;
    withdrawAllView.setOnClickListener(null);
    withdrawAllView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    withdrawLabelView.setOnClickListener(null);
    withdrawLabelView = null;
    withdrawTipsView.setOnClickListener(null);
    withdrawTipsView = null;
    withdrawRuleView.setOnClickListener(null);
    withdrawRuleView = null;
  }
}
