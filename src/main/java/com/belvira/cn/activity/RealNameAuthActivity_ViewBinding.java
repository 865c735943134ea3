/*
 * Wires RealNameAuthActivity's views and handlers. The constructor finds each required view in the
 * source tree, stores it in the activity's field and attaches a listener, and unbind reverses all
 * of this. The name and ID-card edit texts both forward every text change to the same
 * target.onTextChanged. The submit text and the hand-held ID image send debounced clicks to submit
 * and uploadIdcardByHand. unbind may run only once; a second call throws.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvira.cn.R;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  private RealNameAuthActivity target;

  /**
   * Kept so unbind can remove the watcher from this exact view after the activity's own field has
   * been nulled.
   */
  private View view2131297039;

  /**
   * removeTextChangedListener needs the same watcher instance that was added, so it is held here
   * rather than recreated.
   */
  private TextWatcher view2131297039TextWatcher;

  private View view2131296841;

  private TextWatcher view2131296841TextWatcher;

  private View view2131297386;

  private View view2131296844;

  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set or
    // findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, using this description in the message, when
    // the id is not in source; castView then checks that the view is an EditText.
    view = Utils.findRequiredView(source, R.id.name_edt, "field 'edtName' and method 'onTextChanged'");
    target.edtName = Utils.castView(view, R.id.name_edt, "field 'edtName'", EditText.class);
    view2131297039 = view;
    // Only onTextChanged forwards anything; the before and after callbacks are empty.
    view2131297039TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297039TextWatcher);
    view = Utils.findRequiredView(source, R.id.id_card_num_edt, "field 'edtIdCard' and method 'onTextChanged'");
    target.edtIdCard = Utils.castView(view, R.id.id_card_num_edt, "field 'edtIdCard'", EditText.class);
    view2131296841 = view;
    view2131296841TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296841TextWatcher);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'tvSubmit' and method 'submit'");
    target.tvSubmit = Utils.castView(view, R.id.submit_tv, "field 'tvSubmit'", TextView.class);
    view2131297386 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_by_hand_iv, "field 'ivIdCardByHand' and method 'uploadIdcardByHand'");
    target.ivIdCardByHand = Utils.castView(view, R.id.idcard_by_hand_iv, "field 'ivIdCardByHand'", RoundedImageView.class);
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadIdcardByHand();
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields on the activity are cleared first; the view references kept in this object are still
    // needed below to detach listeners.
    target.edtName = null;
    target.edtIdCard = null;
    target.tvSubmit = null;
    target.ivIdCardByHand = null;

    ((TextView) view2131297039).removeTextChangedListener(view2131297039TextWatcher);
    view2131297039TextWatcher = null;
    view2131297039 = null;
    ((TextView) view2131296841).removeTextChangedListener(view2131296841TextWatcher);
    view2131296841TextWatcher = null;
    view2131296841 = null;
    // Clearing the click listeners drops the anonymous listeners, which hold a reference to
    // target.
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
  }
}
