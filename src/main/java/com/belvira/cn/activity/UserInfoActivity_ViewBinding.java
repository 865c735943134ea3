/*
 * Binds the user-info screen's views to the activity's fields and wires nine clickable views to
 * its handler methods, using the ButterKnife library. The constructor looks up each view by
 * resource id in a source view, casts it to the field's declared type, and stores it on the
 * activity. For clickable views it also attaches a debouncing listener that calls the matching
 * activity method. unbind() reverses this once: it nulls every field on the activity, detaches
 * each listener it attached, and drops its own references.
 */
package com.belvira.cn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;
import com.belvira.cn.R;

/**
 * Holds the bound activity until unbind() runs; a null target marks the bindings as already
 * cleared.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind(), so a second unbind() call sees null and throws.
   */
  private UserInfoActivity target;

  /**
   * Each of the nine View fields keeps a view that received a click listener, so unbind() can
   * detach it. Four of them (send gift, greet, message chat, call) are stored only here and never
   * on the activity.
   */
  private View backIvView;

  private View addAttentionIvView;

  private View giftLayoutView;

  private View moreIvView;

  private View voiceSignaturePlayIvView;

  private View sendGiftView;

  private View greetLayoutView;

  private View messageChatTvView;

  private View callTvView;

  /**
   * Searches the activity's whole window through its decor view, so the content view must already
   * be set; otherwise the required lookups fail.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assignments run in source order; if any lookup or cast throws, the fields and listeners set
   * before it stay in place and the exception propagates to the caller.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted description names the failing field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    // Kept as a plain View because no cast is requested for this field.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    // The view is looked up once and reused, so the same instance becomes both the field value and
    // the click source; castView then checks its type separately.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.back_iv, "field 'ivBack'", ImageView.class);
    backIvView = view;
    // The debouncing listener ignores clicks that follow too quickly, so a double tap on back
    // calls target.back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svg_iv, "field 'svgaImageView'", SVGAImageView.class);
    target.photoBanner = Utils.findRequiredViewAsType(source, R.id.photo_banner, "field 'photoBanner'", Banner.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", LinearLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.video_rv, "field 'rvVideo'", RecyclerView.class);
    target.tvOnlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_online_status, "field 'tvOnlineStatus'", TextView.class);
    target.tvPhotoPageNum = Utils.findRequiredViewAsType(source, R.id.photo_page_num_tv, "field 'tvPhotoPageNum'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    // Same pattern as the back button: one lookup, a typed field, a stored reference and a
    // listener that calls addAttention().
    view = Utils.findRequiredView(source, R.id.add_attention_iv, "field 'ivAddAttention' and method 'addAttention'");
    target.ivAddAttention = Utils.castView(view, R.id.add_attention_iv, "field 'ivAddAttention'", ImageView.class);
    addAttentionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAttention();
      }
    });
    target.tvAgeAndCity = Utils.findRequiredViewAsType(source, R.id.age_and_city_tv, "field 'tvAgeAndCity'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'tvSignature'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'tvHeight'", TextView.class);
    target.hobbyLayout = Utils.findRequiredViewAsType(source, R.id.hobby_layout, "field 'hobbyLayout'", LinearLayout.class);
    target.flHobby = Utils.findRequiredViewAsType(source, R.id.hobby_flexbox_layout, "field 'flHobby'", FlexboxLayout.class);
    // The gift layout container itself is the click target, so a tap anywhere inside it calls
    // checkGiftReceived() unless a child consumes the click.
    view = Utils.findRequiredView(source, R.id.gift_layout, "field 'giftLayout' and method 'checkGiftReceived'");
    target.giftLayout = Utils.castView(view, R.id.gift_layout, "field 'giftLayout'", RelativeLayout.class);
    giftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkGiftReceived();
      }
    });
    target.rvGiftReceived = Utils.findRequiredViewAsType(source, R.id.gift_rv, "field 'rvGiftReceived'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'ivMore' and method 'openMore'");
    target.ivMore = Utils.castView(view, R.id.more_iv, "field 'ivMore'", ImageView.class);
    moreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMore();
      }
    });
    target.tvMaritalStatus = Utils.findRequiredViewAsType(source, R.id.marital_status_tv, "field 'tvMaritalStatus'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'tvEducation'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'tvIncome'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.house_tv, "field 'tvHouse'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'llBottom'", LinearLayout.class);
    target.voiceSignatureLayout = Utils.findRequiredViewAsType(source, R.id.voice_signature_layout, "field 'voiceSignatureLayout'", RelativeLayout.class);
    // Only the play icon is clickable; the surrounding voiceSignatureLayout bound above gets no
    // listener.
    view = Utils.findRequiredView(source, R.id.voice_signature_play_iv, "field 'ivVoiceSignature' and method 'playVoiceSignature'");
    target.ivVoiceSignature = Utils.castView(view, R.id.voice_signature_play_iv, "field 'ivVoiceSignature'", ImageView.class);
    voiceSignaturePlayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playVoiceSignature();
      }
    });
    target.tvVoiceSignatureDuration = Utils.findRequiredViewAsType(source, R.id.voice_signature_duration_tv, "field 'tvVoiceSignatureDuration'", TextView.class);
    // Method-only binding: the view is required to exist but is not assigned to any field on the
    // activity, so its only reference lives in sendGiftView.
    view = Utils.findRequiredView(source, R.id.tv_send_gift, "method 'sendGift'");
    sendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendGift();
      }
    });
    // Like the send gift button, the greet layout has no activity field and is tracked here only
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.greet_layout, "method 'greet'");
    greetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.greet();
      }
    });
    view = Utils.findRequiredView(source, R.id.message_chat_tv, "method 'startMessageChatActivity'");
    messageChatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startMessageChatActivity();
      }
    });
    // The last lookup; once it succeeds, every field and all nine listeners are in place.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'sendCallRequest'");
    callTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCallRequest();
      }
    });
  }

  /**
   * Must be called at most once per binding; it does not restore the views, it only releases
   * references so the activity can be collected.
   */
  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A repeated call fails fast here instead of dereferencing the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor assigned on the activity; a field added to the
    // constructor needs a matching line here.
    target.scrollView = null;
    target.titleLayout = null;
    target.statusBarView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.svgaImageView = null;
    target.photoBanner = null;
    target.videoLayout = null;
    target.rvVideo = null;
    target.tvOnlineStatus = null;
    target.tvPhotoPageNum = null;
    target.tvNickName = null;
    target.ivAddAttention = null;
    target.tvAgeAndCity = null;
    target.tvId = null;
    target.tvSignature = null;
    target.tvHeight = null;
    target.hobbyLayout = null;
    target.flHobby = null;
    target.giftLayout = null;
    target.rvGiftReceived = null;
    target.ivMore = null;
    target.tvMaritalStatus = null;
    target.tvEducation = null;
    target.tvIncome = null;
    target.tvHouse = null;
    target.llBottom = null;
    target.voiceSignatureLayout = null;
    target.ivVoiceSignature = null;
    target.tvVoiceSignatureDuration = null;

    // Each anonymous listener captures the activity, so removing it stops the view from keeping
    // the activity reachable after unbind.
    backIvView.setOnClickListener(null);
    backIvView = null;
    addAttentionIvView.setOnClickListener(null);
    addAttentionIvView = null;
    giftLayoutView.setOnClickListener(null);
    giftLayoutView = null;
    moreIvView.setOnClickListener(null);
    moreIvView = null;
    voiceSignaturePlayIvView.setOnClickListener(null);
    voiceSignaturePlayIvView = null;
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
    greetLayoutView.setOnClickListener(null);
    greetLayoutView = null;
    messageChatTvView.setOnClickListener(null);
    messageChatTvView = null;
    callTvView.setOnClickListener(null);
    callTvView = null;
  }
}
