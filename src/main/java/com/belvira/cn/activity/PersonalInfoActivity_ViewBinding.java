/*
 * Fills PersonalInfoActivity's view fields from a root view and wires click listeners on chosen
 * views to the activity's handler methods, then undoes both in unbind. The one-argument
 * constructor hands the window's decor view to the two-argument one, which does every lookup. Each
 * view that gets a listener is also kept in a field of its own here, so unbind can detach that
 * listener later. Binding happens once per instance, and unbind may only be called once, since a
 * second call throws IllegalStateException.
 */
package com.belvira.cn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvira.cn.R;

/**
 * Implements Unbinder so the owner can release every bound view and listener through a single
 * unbind call.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PersonalInfoActivity target;

  /**
   * This field and the eighteen like it below each hold one view that got a click listener in the
   * constructor, so unbind can clear that listener and drop the reference.
   */
  private View view7f090097;

  private View view7f09009a;

  private View view7f090574;

  private View view7f090577;

  private View view7f09018e;

  private View view7f090372;

  private View view7f090265;

  private View view7f09018a;

  private View view7f090243;

  private View view7f09023a;

  private View view7f090436;

  private View view7f090318;

  private View view7f090103;

  private View view7f0900b2;

  private View view7f09023b;

  private View view7f090351;

  private View view7f09053f;

  private View view7f090234;

  private View view7f090583;

  /**
   * Searches the whole window, so the activity's content view must already be set when this runs;
   * otherwise the required lookups below fail.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes views from source in a fixed order; a lookup that fails throws at once, so fields
   * assigned before it stay set and the ones after it stay unset.
   */
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target, or a click target only.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView; the quoted text only names the field in that error message.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tvTips'", TextView.class);
    // For a view with both a field and a handler, the view is found once, cast and checked for the
    // field, and then kept for its listener.
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'ivAvatar' and method 'selectAvatar'");
    target.ivAvatar = Utils.castView(view, R.id.avatar_iv, "field 'ivAvatar'", RoundedImageView.class);
    view7f090097 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a quick
    // double tap does not call selectAvatar twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on here; every other handler in this class takes no argument.
        target.selectAvatar(v);
      }
    });
    target.tvAvatarInAuth = Utils.findRequiredViewAsType(source, R.id.avatar_in_auth_tv, "field 'tvAvatarInAuth'", TextView.class);
    // Tapping the avatar status text runs realPicVerify, not the avatar selection bound above.
    view = Utils.findRequiredView(source, R.id.avatar_status_tv, "field 'tvAvatarStatus' and method 'realPicVerify'");
    target.tvAvatarStatus = Utils.castView(view, R.id.avatar_status_tv, "field 'tvAvatarStatus'", TextView.class);
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.realPicVerify();
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'tvNickName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'tvSignature'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'tvCity'", TextView.class);
    // The play button and the status text bound next lead to different handlers:
    // playVoiceSignature here, recordVoiceSignature below.
    view = Utils.findRequiredView(source, R.id.voice_signature_play_btn, "field 'btnVoiceSignaturePlay' and method 'playVoiceSignature'");
    target.btnVoiceSignaturePlay = Utils.castView(view, R.id.voice_signature_play_btn, "field 'btnVoiceSignaturePlay'", Button.class);
    view7f090574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playVoiceSignature();
      }
    });
    target.pbVoiceSignature = Utils.findRequiredViewAsType(source, R.id.voice_signature_play_pb, "field 'pbVoiceSignature'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.voice_signature_status_tv, "field 'tvVoiceSignatureStatus' and method 'recordVoiceSignature'");
    target.tvVoiceSignatureStatus = Utils.castView(view, R.id.voice_signature_status_tv, "field 'tvVoiceSignatureStatus'", TextView.class);
    view7f090577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recordVoiceSignature();
      }
    });
    target.tvVoiceSignatureDuration = Utils.findRequiredViewAsType(source, R.id.voice_signature_duration_tv, "field 'tvVoiceSignatureDuration'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'tvWeight'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.emotion_status_tv, "field 'tvEmotionStatus' and method 'selectEmotionStatus'");
    target.tvEmotionStatus = Utils.castView(view, R.id.emotion_status_tv, "field 'tvEmotionStatus'", TextView.class);
    view7f09018e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectEmotionStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.profession_tv, "field 'tvProfession' and method 'selectProfession'");
    target.tvProfession = Utils.castView(view, R.id.profession_tv, "field 'tvProfession'", TextView.class);
    view7f090372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectProfession();
      }
    });
    view = Utils.findRequiredView(source, R.id.income_tv, "field 'tvIncome' and method 'selectIncome'");
    target.tvIncome = Utils.castView(view, R.id.income_tv, "field 'tvIncome'", TextView.class);
    view7f090265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.education_tv, "field 'tvEducation' and method 'selectEducation'");
    target.tvEducation = Utils.castView(view, R.id.education_tv, "field 'tvEducation'", TextView.class);
    view7f09018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectEducation();
      }
    });
    view = Utils.findRequiredView(source, R.id.house_tv, "field 'tvHouse' and method 'selectHouse'");
    target.tvHouse = Utils.castView(view, R.id.house_tv, "field 'tvHouse'", TextView.class);
    view7f090243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectHouse();
      }
    });
    target.tvHobby = Utils.findRequiredViewAsType(source, R.id.hobby_tv, "field 'tvHobby'", TextView.class);
    // selectHobby is bound twice, here on the hobby flexbox and below on hobby_layout, so tapping
    // either one runs the same handler.
    view = Utils.findRequiredView(source, R.id.hobby_flexbox_layout, "field 'flexboxLayout' and method 'selectHobby'");
    target.flexboxLayout = Utils.castView(view, R.id.hobby_flexbox_layout, "field 'flexboxLayout'", FlexboxLayout.class);
    view7f09023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectHobby();
      }
    });
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    // The layouts from here on are click targets only: no activity field refers to them, and this
    // class holds them only through its view fields.
    view = Utils.findRequiredView(source, R.id.signature_layout, "method 'startSignatureEditActivity'");
    view7f090436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startSignatureEditActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_layout, "method 'startNickNameEditActivity'");
    view7f090318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startNickNameEditActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_layout, "method 'selectCity'");
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_layout, "method 'selectBirthDay'");
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectBirthDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.hobby_layout, "method 'selectHobby'");
    view7f09023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectHobby();
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_layout, "method 'checkMyPhoto'");
    view7f090351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkMyPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_layout, "method 'checkMyVideo'");
    view7f09053f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkMyVideo();
      }
    });
    // setHeight and setWeight run from their layout rows; tvHeight and tvWeight only show the
    // values and get no listener here.
    view = Utils.findRequiredView(source, R.id.height_layout, "method 'setHeight'");
    view7f090234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setHeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.weight_layout, "method 'setWeight'");
    view7f090583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setWeight();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later unbind call fails at the check above.
    this.target = null;

    target.tvTips = null;
    target.ivAvatar = null;
    target.tvAvatarInAuth = null;
    target.tvAvatarStatus = null;
    target.tvNickName = null;
    target.tvSignature = null;
    target.tvSex = null;
    target.tvCity = null;
    target.btnVoiceSignaturePlay = null;
    target.pbVoiceSignature = null;
    target.tvVoiceSignatureStatus = null;
    target.tvVoiceSignatureDuration = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvBirthday = null;
    target.tvEmotionStatus = null;
    target.tvProfession = null;
    target.tvIncome = null;
    target.tvEducation = null;
    target.tvHouse = null;
    target.tvHobby = null;
    target.flexboxLayout = null;
    target.rvPhoto = null;
    target.rvVideo = null;

    // Every view field here is non-null at this point, because the constructor either set all of
    // them or threw before this object existed.
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f090574.setOnClickListener(null);
    view7f090574 = null;
    view7f090577.setOnClickListener(null);
    view7f090577 = null;
    view7f09018e.setOnClickListener(null);
    view7f09018e = null;
    view7f090372.setOnClickListener(null);
    view7f090372 = null;
    view7f090265.setOnClickListener(null);
    view7f090265 = null;
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
    view7f090436.setOnClickListener(null);
    view7f090436 = null;
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
    view7f09053f.setOnClickListener(null);
    view7f09053f = null;
    view7f090234.setOnClickListener(null);
    view7f090234 = null;
    view7f090583.setOnClickListener(null);
    view7f090583 = null;
  }
}
