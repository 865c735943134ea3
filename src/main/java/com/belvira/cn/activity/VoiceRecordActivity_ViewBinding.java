/*
 * Connects VoiceRecordActivity's layout to its view fields and click handlers, and later undoes
 * that link. The constructor finds each required view under a root view, assigns it to the
 * activity's fields, and attaches debounced click listeners that call activity methods. It also
 * keeps its own references to the clickable views so unbind can detach them. unbind may run once
 * after construction: it clears the activity's fields and the listeners, and a second call throws.
 */
package com.belvira.cn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.belvira.cn.R;
import com.belvira.cn.view.CircleProgressBar;
import com.belvira.cn.view.RecordWaveView;

public class VoiceRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the bindings as already
   * cleared.
   */
  private VoiceRecordActivity target;

  /**
   * These click-target views are kept only so unbind can remove their listeners; voice_record_tv
   * and voice_record_iv get separate fields although both call voiceRecordOrPlay.
   */
  private View backView;

  private View voiceRecordTvView;

  private View voiceRecordIvView;

  private View voiceCommitTvView;

  private View voiceRerecordTvView;

  private View refreshView;

  public VoiceRecordActivity_ViewBinding(VoiceRecordActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceRecordActivity_ViewBinding(final VoiceRecordActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing under source or the view has another type. A layout change that drops an id
    // therefore fails here at bind time, not later with a null field.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field \'rootLayout\'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field \'tvTitle\'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once, then cast for the field,
    // stored for unbind, and given its listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field \'ivBack\' and method \'back\'");
    target.ivBack = Utils.castView(view, R.id.back_iv, "field \'ivBack\'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread
    // re-enables clicking after the previous one, so a quick double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.sampleLayout = Utils.findRequiredViewAsType(source, R.id.sample_layout, "field \'sampleLayout\'", RelativeLayout.class);
    target.tvTagTitle = Utils.findRequiredViewAsType(source, R.id.tag_title_tv, "field \'tvTagTitle\'", TextView.class);
    target.tvTagContent = Utils.findRequiredViewAsType(source, R.id.tag_content_tv, "field \'tvTagContent\'", TextView.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flex_box_layout, "field \'flexboxLayout\'", FlexboxLayout.class);
    target.recordLayout = Utils.findRequiredViewAsType(source, R.id.record_layout, "field \'recordLayout\'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.voice_record_tv, "field \'tvStartRecord\' and method \'voiceRecordOrPlay\'");
    target.tvStartRecord = Utils.castView(view, R.id.voice_record_tv, "field \'tvStartRecord\'", TextView.class);
    voiceRecordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voiceRecordOrPlay();
      }
    });
    // The text and the image both route to voiceRecordOrPlay, so a tap on either starts the same
    // action.
    view = Utils.findRequiredView(source, R.id.voice_record_iv, "field \'ivStartRecord\' and method \'voiceRecordOrPlay\'");
    target.ivStartRecord = Utils.castView(view, R.id.voice_record_iv, "field \'ivStartRecord\'", ImageView.class);
    voiceRecordIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voiceRecordOrPlay();
      }
    });
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field \'waveView\'", RecordWaveView.class);
    view = Utils.findRequiredView(source, R.id.voice_commit_tv, "field \'tvCommit\' and method \'commitRecord\'");
    target.tvCommit = Utils.castView(view, R.id.voice_commit_tv, "field \'tvCommit\'", TextView.class);
    voiceCommitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_rerecord_tv, "field \'tvRerecord\' and method \'reRecord\'");
    target.tvRerecord = Utils.castView(view, R.id.voice_rerecord_tv, "field \'tvRerecord\'", TextView.class);
    voiceRerecordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reRecord();
      }
    });
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field \'tvDuration\'", TextView.class);
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field \'circleProgressBar\'", CircleProgressBar.class);
    // refresh_tv is bound only for its click; the activity has no field for it, so no cast is
    // needed.
    view = Utils.findRequiredView(source, R.id.refresh_tv, "method \'refresh\'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  @Override
  public void unbind() {
    VoiceRecordActivity target = this.target;
    // Guards against a second unbind; target is copied to a local first so the field can be nulled
    // before the activity's fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null, so any code that touches them after unbind
    // gets a NullPointerException.
    target.rootLayout = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.sampleLayout = null;
    target.tvTagTitle = null;
    target.tvTagContent = null;
    target.flexboxLayout = null;
    target.recordLayout = null;
    target.tvStartRecord = null;
    target.ivStartRecord = null;
    target.waveView = null;
    target.tvCommit = null;
    target.tvRerecord = null;
    target.tvDuration = null;
    target.circleProgressBar = null;

    // Removing the listeners stops the anonymous listeners, which capture target, from keeping the
    // activity reachable through these views.
    backView.setOnClickListener(null);
    backView = null;
    voiceRecordTvView.setOnClickListener(null);
    voiceRecordTvView = null;
    voiceRecordIvView.setOnClickListener(null);
    voiceRecordIvView = null;
    voiceCommitTvView.setOnClickListener(null);
    voiceCommitTvView = null;
    voiceRerecordTvView.setOnClickListener(null);
    voiceRerecordTvView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
