/*
 * Connects UserInfoAuthActivity to its layout. It finds each required view under a root view,
 * casts it and stores it in the activity's fields. It attaches listeners that call the activity's
 * methods: debounced clicks for the nickname, the next-step button and six picker rows, and text
 * watchers on the signature and WeChat boxes that both reach the same onTextChanged. Every view
 * that gets a listener is also kept here so unbind can detach it. unbind clears the activity's
 * fields and listeners and may run only once.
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

import com.google.android.flexbox.FlexboxLayout;
import com.belvira.cn.R;

/** Binds the fields of UserInfoAuthActivity and routes its clicks and text changes to it. */
public class UserInfoAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private UserInfoAuthActivity target;

  private View viewNextStep;

  private View viewNickname;

  private View viewHeight;

  private View viewWeight;

  private View viewConstellation;

  private View viewCity;

  private View viewProfileTag;

  private View viewHobby;

  private View viewSignature;

  /**
   * Kept so unbind can remove this exact watcher, since removeTextChangedListener needs the same
   * instance that was added.
   */
  private TextWatcher viewSignatureTextWatcher;

  private View viewWechat;

  private TextWatcher viewWechatTextWatcher;

  public UserInfoAuthActivity_ViewBinding(UserInfoAuthActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoAuthActivity_ViewBinding(final UserInfoAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.nickname_tv, "field 'tvNickname' and method 'editNickname'");
    // castView checks that the view is a TextView, failing with the field name if not.
    target.tvNickname = Utils.castView(view, R.id.nickname_tv, "field 'tvNickname'", TextView.class);
    viewNickname = view;
    // Butter Knife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap triggers the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editNickname();
      }
    });
    // Views that are only stored, with no listener, are not kept in this class because unbind has
    // nothing to detach from them.
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'tvWeight'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'tvConstellation'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'tvCity'", TextView.class);
    target.tvHobby = Utils.findRequiredViewAsType(source, R.id.hobby_tv, "field 'tvHobby'", TextView.class);
    target.tvProfileTag = Utils.findRequiredViewAsType(source, R.id.profile_tag_tv, "field 'tvProfileTag'", TextView.class);
    target.flHobby = Utils.findRequiredViewAsType(source, R.id.hobby_flexbox_layout, "field 'flHobby'", FlexboxLayout.class);
    target.flProfileLabel = Utils.findRequiredViewAsType(source, R.id.profile_label_flexbox_layout, "field 'flProfileLabel'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.signature_edt, "field 'edtSignature' and method 'onTextChanged'");
    target.edtSignature = Utils.castView(view, R.id.signature_edt, "field 'edtSignature'", EditText.class);
    viewSignature = view;
    // Only onTextChanged forwards; the before and after hooks stay empty.
    viewSignatureTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The signature box and the WeChat box call the same target method with the same
        // arguments, so the method cannot tell from its parameters alone which box changed.
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewSignatureTextWatcher);
    view = Utils.findRequiredView(source, R.id.wechat_edt, "field 'edtWechat' and method 'onTextChanged'");
    target.edtWechat = Utils.castView(view, R.id.wechat_edt, "field 'edtWechat'", EditText.class);
    viewWechat = view;
    viewWechatTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewWechatTextWatcher);
    // This counter view is only stored; the target's onTextChanged can write to it once binding
    // has finished.
    target.tvSignatureInputNum = Utils.findRequiredViewAsType(source, R.id.signature_input_num_tv, "field 'tvSignatureInputNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_step_tv, "field 'tvNextStep' and method 'nextStep'");
    target.tvNextStep = Utils.castView(view, R.id.next_step_tv, "field 'tvNextStep'", TextView.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
    // These rows only receive clicks and are never stored on the target, so the view is kept here
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.height_rl, "method 'selectHeight'");
    viewHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_rl, "method 'selectWeight'");
    viewWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.constellation_rl, "method 'selectConstellation'");
    viewConstellation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectConstellation();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_rl, "method 'selectCity'");
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_tag_label_rl, "method 'selectLabel'");
    viewProfileTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLabel();
      }
    });
    view = Utils.findRequiredView(source, R.id.hobby_rl, "method 'selectHobby'");
    viewHobby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHobby();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoAuthActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard holds even if a later step throws.
    this.target = null;

    // Drops the activity's view references so they do not outlive the binding.
    target.tvNickname = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvConstellation = null;
    target.tvCity = null;
    target.tvHobby = null;
    target.tvProfileTag = null;
    target.flHobby = null;
    target.flProfileLabel = null;
    target.edtSignature = null;
    target.edtWechat = null;
    target.tvSignatureInputNum = null;
    target.tvNextStep = null;

    // Each listener is detached before its view reference is dropped; afterwards the removed view
    // can no longer call the activity.
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    ((TextView) viewSignature).removeTextChangedListener(viewSignatureTextWatcher);
    // Released together with its view after removal.
    viewSignatureTextWatcher = null;
    viewSignature = null;
    ((TextView) viewWechat).removeTextChangedListener(viewWechatTextWatcher);
    viewWechatTextWatcher = null;
    viewWechat = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewHeight.setOnClickListener(null);
    viewHeight = null;
    viewWeight.setOnClickListener(null);
    viewWeight = null;
    viewConstellation.setOnClickListener(null);
    viewConstellation = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewProfileTag.setOnClickListener(null);
    viewProfileTag = null;
    viewHobby.setOnClickListener(null);
    viewHobby = null;
  }
}
