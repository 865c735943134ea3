/*
 * Binds the nickname screen's views to its activity and sends their events back to it. The
 * constructor finds the title bar, the edit text and the clear icon under the source view. Every
 * text change goes to the activity's onTextChanged, and each debounced click on the icon goes to
 * clearInput. The edit text, its watcher and the icon are kept so unbind can detach both listeners
 * after nulling the activity's fields, and unbind works only once.
 */
package com.belvira.cn.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvira.cn.R;
import com.belvira.cn.view.TitleBar;

public class NicknameEditActivity_ViewBinding implements Unbinder {

  private NicknameEditActivity target;

  private View view7f0900d2;

  private TextWatcher editTextWatcher;

  private View view7f090341;

  public NicknameEditActivity_ViewBinding(NicknameEditActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NicknameEditActivity_ViewBinding(final NicknameEditActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'edtNickName' and method 'onTextChanged'");
    target.edtNickName = Utils.castView(view, R.id.edit_text, "field 'edtNickName'", EditText.class);
    view7f0900d2 = view;
    // Only onTextChanged is forwarded, with its four arguments unchanged; the before and after
    // callbacks do nothing.
    TextWatcher view7f0900d2TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0900d2TextWatcher);
    // Kept so unbind can remove exactly this watcher instance from the edit text.
    editTextWatcher = view7f0900d2TextWatcher;
    view = Utils.findRequiredView(source, R.id.clear_iv, "field 'ivClear' and method 'clearInput'");
    target.ivClear = Utils.castView(view, R.id.clear_iv, "field 'ivClear'", ImageView.class);
    view7f090341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInput();
      }
    });
  }

  @Override
  public void unbind() {
    NicknameEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a second unbind call hits the guard above and
    // throws.
    this.target = null;

    target.titleBar = null;
    target.edtNickName = null;
    target.ivClear = null;

    ((TextView) view7f0900d2).removeTextChangedListener(editTextWatcher);
    editTextWatcher = null;
    view7f0900d2 = null;
    view7f090341.setOnClickListener(null);
    view7f090341 = null;
  }
}
