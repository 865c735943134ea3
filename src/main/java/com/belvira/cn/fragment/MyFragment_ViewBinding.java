/*
 * Connects a MyFragment to its inflated layout. The constructor looks up thirteen views by id and
 * stores them in the fragment's fields. It then gives ten more views debounced click listeners
 * that call the matching fragment methods. Each clicked view is also kept in a field of its own so
 * unbind can later detach its listener. unbind may run once, after the constructor: it clears the
 * fragment's fields, detaches every listener and drops the binder's reference to the fragment.
 */
package com.belvira.cn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvira.cn.R;
import com.belvira.cn.view.MyViewFlipper;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private MyFragment target;

  /**
   * Holds the setting_iv view so unbind can remove the listener attached to it; the nine view
   * fields after it do the same for their own clickable views.
   */
  private View view7f080149;

  private View view7f080516;

  private View view7f080294;

  private View view7f08019b;

  private View view7f080106;

  private View view7f08020b;

  private View view7f08020a;

  private View view7f080295;

  private View view7f08039a;

  private View view7f0801e6;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, saved in its own field, then given a
    // listener.
    View view;
    // findRequiredViewAsType throws an exception quoting the given description if the id is
    // missing from source or the view is not of the expected class, so a layout mismatch fails
    // here instead of leaving a null field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'ivAvatar'", RoundedImageView.class);
    target.tvAvatarInAuth = Utils.findRequiredViewAsType(source, R.id.avatar_in_auth_tv, "field 'tvAvatarInAuth'", TextView.class);
    target.ivVipFlag = Utils.findRequiredViewAsType(source, R.id.vip_flag_iv, "field 'ivVipFlag'", ImageView.class);
    target.tvOpenVip = Utils.findRequiredViewAsType(source, R.id.open_vip_tv, "field 'tvOpenVip'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'tvNickName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'tvId'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.gender_iv, "field 'ivGender'", ImageView.class);
    target.ivRealAuthFlag = Utils.findRequiredViewAsType(source, R.id.real_certification_iv, "field 'ivRealAuthFlag'", ImageView.class);
    target.tvVipTips = Utils.findRequiredViewAsType(source, R.id.vip_tips_tv, "field 'tvVipTips'", TextView.class);
    target.tvFansAmount = Utils.findRequiredViewAsType(source, R.id.fans_amount_tv, "field 'tvFansAmount'", TextView.class);
    target.tvAttentionAmount = Utils.findRequiredViewAsType(source, R.id.attention_amount_tv, "field 'tvAttentionAmount'", TextView.class);
    target.tvCoinAmount = Utils.findRequiredViewAsType(source, R.id.coin_amount_tv, "field 'tvCoinAmount'", TextView.class);
    target.vfTask = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'vfTask'", MyViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.setting_iv, "method 'startSettingActivity'");
    view7f080149 = view;
    // DebouncingOnClickListener ignores a click delivered before the main thread has run the reset
    // posted after the previous debounced click, which blocks near-simultaneous clicks on this or
    // any other debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter rather than the field, so nulling the
        // field in unbind does not stop the call; removing the listener in unbind is what does.
        target.startSettingActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_layout, "method 'startInfoActivity'");
    view7f080516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startInfoActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_detail_tv, "method 'startAccountDetailActivity'");
    view7f080294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAccountDetailActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_layout, "method 'checkMyFans'");
    view7f08019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMyFans();
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_layout, "method 'checkMyAttention'");
    view7f080106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMyAttention();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet_layout, "method 'checkMyCoin'");
    view7f08020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMyCoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_integral_layout, "method 'checkMyIntegral'");
    view7f08020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMyIntegral();
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_center_tv, "method 'startAuth'");
    view7f080295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "method 'share'");
    view7f08039a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.grade_tv, "method 'checkGrade'");
    view7f0801e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkGrade();
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later call hits the check above even if a step below fails.
    this.target = null;

    // Drops the fragment's references to the views so they are not held through these fields after
    // unbinding.
    target.ivAvatar = null;
    target.tvAvatarInAuth = null;
    target.ivVipFlag = null;
    target.tvOpenVip = null;
    target.tvNickName = null;
    target.tvId = null;
    target.ivGender = null;
    target.ivRealAuthFlag = null;
    target.tvVipTips = null;
    target.tvFansAmount = null;
    target.tvAttentionAmount = null;
    target.tvCoinAmount = null;
    target.vfTask = null;

    // Each listener is removed before its field is nulled; the listeners capture the fragment, so
    // leaving them set would keep it reachable from the views.
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
    view7f080516.setOnClickListener(null);
    view7f080516 = null;
    view7f080294.setOnClickListener(null);
    view7f080294 = null;
    view7f08019b.setOnClickListener(null);
    view7f08019b = null;
    view7f080106.setOnClickListener(null);
    view7f080106 = null;
    view7f08020b.setOnClickListener(null);
    view7f08020b = null;
    view7f08020a.setOnClickListener(null);
    view7f08020a = null;
    view7f080295.setOnClickListener(null);
    view7f080295 = null;
    view7f08039a.setOnClickListener(null);
    view7f08039a = null;
    view7f0801e6.setOnClickListener(null);
    view7f0801e6 = null;
  }
}
