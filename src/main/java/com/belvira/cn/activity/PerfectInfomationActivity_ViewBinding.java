/*
 * Binds the profile-completion activity's gender group, nickname field, birthday label and confirm
 * label. Debounced clicks on the birthday label, the confirm label and the back icon are wired to
 * selectBirthday, commitInfo and back. The three clickable views are kept so unbind can remove
 * their listeners after nulling the four fields, and a second unbind throws IllegalStateException.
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

public class PerfectInfomationActivity_ViewBinding implements Unbinder {

  private PerfectInfomationActivity target;

  private View view7f0901d5;

  private View view7f0901cb;

  private View view7f0900e5;

  public PerfectInfomationActivity_ViewBinding(PerfectInfomationActivity target) {
    // Searches from the decor view, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectInfomationActivity_ViewBinding(final PerfectInfomationActivity target,
      View source) {
    this.target = target;

    View view;
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.gender_rg, "field 'rgGender'", RadioGroup.class);
    target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'edtNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.birthday_select_tv, "field 'tvBirthday' and method 'selectBirthday'");
    target.tvBirthday = Utils.castView(view, R.id.birthday_select_tv, "field 'tvBirthday'", TextView.class);
    view7f0901d5 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap does not run
    // selectBirthday twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'tvConfirm' and method 'commitInfo'");
    target.tvConfirm = Utils.castView(view, R.id.confirm_tv, "field 'tvConfirm'", TextView.class);
    view7f0901cb = view;
    // Guards commitInfo the same way, so one fast double tap does not submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitInfo();
      }
    });
    // The back icon has no field in the activity; only its click listener is bound, so unbind
    // clears just the listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PerfectInfomationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before cleanup so a repeated unbind fails at the guard instead of touching released
    // views.
    this.target = null;

    target.rgGender = null;
    target.edtNickName = null;
    target.tvBirthday = null;
    target.tvConfirm = null;

    // Each click listener is removed so the views no longer hold the activity after unbinding.
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f0901cb.setOnClickListener(null);
    view7f0901cb = null;
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
  }
}
