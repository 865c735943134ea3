// Written by hand in the form ButterKnife's annotation processor generates.
package com.belvira.cn.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvira.cn.R;

/**
 * Binds two check boxes and six clickable views of LoginActivity from a root view, and unbind
 * undoes all of it; each click is routed to exactly one LoginActivity method.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The clickable views are kept here only so unbind can take their listeners off; the check boxes
   * are stored on the target itself.
   */
  private View loginWxView;
  private View loginQqView;
  private View quickLoginView;
  private View loginPhoneView;
  private View registerProtocalView;
  private View agreementProtocalView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a CheckBox; the quoted
    // text only names the field in that error.
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.agreement_cb, "field 'cbAgreement'", CheckBox.class);
    target.debug = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'debug'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_wx_iv, "method 'loginByWechat'");
    loginWxView = view;
    // ButterKnife's DebouncingOnClickListener ignores a rapid repeat click, so a double tap starts
    // one login, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq_iv, "method 'loginByQQ'");
    loginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_login_tv, "method 'quickLogin'");
    quickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone_tv, "method 'loginByMobile'");
    loginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByMobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_protocal_tv, "method 'checkRegisterProtocal'");
    registerProtocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkRegisterProtocal();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_protocal_tv, "method 'checkPrivacyProtocal'");
    agreementProtocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkPrivacyProtocal();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first marks the binding as spent, so a second unbind throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAgreement = null;
    target.debug = null;

    // Listeners are removed before the references are dropped, so the views no longer hold lambdas
    // that reach the activity.
    loginWxView.setOnClickListener(null);
    loginWxView = null;
    loginQqView.setOnClickListener(null);
    loginQqView = null;
    quickLoginView.setOnClickListener(null);
    quickLoginView = null;
    loginPhoneView.setOnClickListener(null);
    loginPhoneView = null;
    registerProtocalView.setOnClickListener(null);
    registerProtocalView = null;
    agreementProtocalView.setOnClickListener(null);
    agreementProtocalView = null;
  }
}
