/*
 * Binds SmsCodeActivity's countdown label, code view and send row to its fields, and routes clicks
 * on the send row and the back icon to sendSmsCode and back. Both click handlers are
 * DebouncingOnClickListener instances. The views they sit on are kept so unbind can detach them.
 * unbind clears the fields and throws if it is called twice.
 */
package com.belvira.cn.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvira.cn.R;
import com.belvira.cn.view.SmsCodeView;

public class SmsCodeActivity_ViewBinding implements Unbinder {
  private SmsCodeActivity target;

  private View sendLayoutView;
  private View backView;

  public SmsCodeActivity_ViewBinding(SmsCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmsCodeActivity_ViewBinding(final SmsCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvCountDownSeconds = Utils.findRequiredViewAsType(source, R.id.countdown_time_tv, "field 'tvCountDownSeconds'", TextView.class);
    target.smsCodeView = Utils.findRequiredViewAsType(source, R.id.sms_code_view, "field 'smsCodeView'", SmsCodeView.class);
    // The send row is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.send_layout, "field 'llSend' and method 'sendSmsCode'");
    target.llSend = Utils.castView(view, R.id.send_layout, "field 'llSend'", LinearLayout.class);
    sendLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSmsCode();
      }
    });
    // The back icon is bound only for its click and gets no field.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SmsCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountDownSeconds = null;
    target.smsCodeView = null;
    target.llSend = null;

    // Detaching the listeners drops the references to the activity held by the anonymous click
    // handlers.
    sendLayoutView.setOnClickListener(null);
    sendLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
