/*
 * Binds the signature screen's title bar, input field and count label to the activity's fields and
 * forwards each text change in the input field to the activity's onTextChanged. The constructor
 * looks up every view as required in the source view. It also keeps the input field and its
 * watcher, so unbind can remove that same watcher later. unbind clears the activity fields and
 * throws if it is called a second time.
 */
package com.belvira.cn.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvira.cn.R;
import com.belvira.cn.view.TitleBar;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  private View edtSignatureView;
  private TextWatcher edtSignatureTextWatcher;

  public SignatureActivity_ViewBinding(SignatureActivity target) {
    // With only an activity given, the window's decor view is the root searched for the bound
    // views.
    this(target, target.getWindow().getDecorView());
  }

  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'edtSignature' and method 'onTextChanged'");
    target.edtSignature = Utils.castView(view, R.id.edit_text, "field 'edtSignature'", EditText.class);
    edtSignatureView = view;
    // Only onTextChanged is passed on to the activity; the before and after callbacks are left
    // empty.
    edtSignatureTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtSignatureTextWatcher);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.input_num_tv, "field 'tvInputNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes the check above throw on any later unbind call.
    this.target = null;

    target.titleBar = null;
    target.edtSignature = null;
    target.tvInputNum = null;

    ((TextView) edtSignatureView).removeTextChangedListener(edtSignatureTextWatcher);
    edtSignatureTextWatcher = null;
    edtSignatureView = null;
  }
}
