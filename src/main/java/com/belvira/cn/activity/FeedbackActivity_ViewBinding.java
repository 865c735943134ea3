/*
 * Wires FeedbackActivity's views. It fills three view fields, forwards text changes in the
 * feedback box to onTextChanged, and routes taps on the submit view to submit. The watched view,
 * its watcher and the submit view are kept so unbind can detach both listeners and drop every
 * reference.
 */
package com.belvira.cn.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvira.cn.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * These are held so unbind can remove the very same watcher instance and clear the click
   * listener.
   */
  private View feedbackEdtView;
  private TextWatcher feedbackEdtTextWatcher;
  private View submitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are done separately because this one view serves both a field and a text
    // callback.
    view = Utils.findRequiredView(source, R.id.feedback_edt, "field 'edtFeedback' and method 'onTextChanged'");
    target.edtFeedback = Utils.castView(view, R.id.feedback_edt, "field 'edtFeedback'", EditText.class);
    feedbackEdtView = view;
    // Only the during-change callback is forwarded; the before and after callbacks do nothing.
    feedbackEdtTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(feedbackEdtTextWatcher);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.imput_amount_tv, "field 'tvInputNum'", TextView.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.contact_edt, "field 'edtContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'submit'");
    submitView = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap calls submit
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind call throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFeedback = null;
    target.tvInputNum = null;
    target.edtContact = null;

    ((TextView) feedbackEdtView).removeTextChangedListener(feedbackEdtTextWatcher);
    feedbackEdtTextWatcher = null;
    feedbackEdtView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
