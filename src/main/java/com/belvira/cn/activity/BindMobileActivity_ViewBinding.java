/*
 * ButterKnife binding for BindMobileActivity. The constructor finds the two edit texts and two
 * buttons inside the source view and stores them in the activity's fields. It attaches a
 * TextWatcher to each edit text that forwards onTextChanged to the activity's single handler, and
 * debouncing click listeners that call getVerifyCode and bindMobile. unbind clears the fields,
 * removes both watchers and both click listeners, and throws if called a second time.
 */
package com.belvira.cn.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvira.cn.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View mobileEdtView;

  private TextWatcher mobileEdtWatcher;

  private View verifyCodeEdtView;

  private TextWatcher verifyCodeEdtWatcher;

  private View getVerifyCodeTvView;

  private View bindTvView;

  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.mobile_edt, "field 'edtMobile' and method 'onTextChanged'");
    target.edtMobile = Utils.castView(view, R.id.mobile_edt, "field 'edtMobile'", EditText.class);
    // The view and watcher are both kept because removing a TextWatcher needs the same instance
    // that was added.
    mobileEdtView = view;
    // Only onTextChanged is forwarded, matching the TEXT_CHANGED callback the activity asks for;
    // the before and after hooks do nothing. The listener is attached through TextView, which
    // EditText extends.
    mobileEdtWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(mobileEdtWatcher);
    view = Utils.findRequiredView(source, R.id.verify_code_edt, "field 'edtVerifyCode' and method 'onTextChanged'");
    target.edtVerifyCode = Utils.castView(view, R.id.verify_code_edt, "field 'edtVerifyCode'", EditText.class);
    verifyCodeEdtView = view;
    // Forwards to the same activity handler as the mobile watcher, so one method sees edits to
    // both fields.
    verifyCodeEdtWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(verifyCodeEdtWatcher);
    view = Utils.findRequiredView(source, R.id.get_verify_code_tv, "field 'tvGetVerifyCode' and method 'getVerifyCode'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.get_verify_code_tv, "field 'tvGetVerifyCode'", TextView.class);
    getVerifyCodeTvView = view;
    // Debouncing drops a click that arrives right after another, so a quick double tap sends one
    // code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_tv, "field 'tvBind' and method 'bindMobile'");
    target.tvBind = Utils.castView(view, R.id.bind_tv, "field 'tvBind'", TextView.class);
    bindTvView = view;
    // A quick double tap on bind likewise sends one bind request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindMobile();
      }
    });
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; then each watcher is removed from its stored view using the stored
    // instance, and the click listeners are detached.
    target.edtMobile = null;
    target.edtVerifyCode = null;
    target.tvGetVerifyCode = null;
    target.tvBind = null;

    ((TextView) mobileEdtView).removeTextChangedListener(mobileEdtWatcher);
    mobileEdtWatcher = null;
    mobileEdtView = null;
    ((TextView) verifyCodeEdtView).removeTextChangedListener(verifyCodeEdtWatcher);
    verifyCodeEdtWatcher = null;
    verifyCodeEdtView = null;
    // Removing the click listeners drops the anonymous classes' references to the activity.
    getVerifyCodeTvView.setOnClickListener(null);
    getVerifyCodeTvView = null;
    bindTvView.setOnClickListener(null);
    bindTvView = null;
  }
}
