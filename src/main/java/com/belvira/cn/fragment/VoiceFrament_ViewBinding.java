/*
 * Connects VoiceFrament to its inflated layout by finding the RecyclerView and four clickable
 * views by id. It assigns the RecyclerView to the fragment field and wires each clickable view to
 * its fragment method. Each lookup fails if the layout lacks that id, and the quoted text names
 * the field or method in the error. The clickable views are kept so that unbind can detach their
 * listeners.
 */
package com.belvira.cn.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvira.cn.R;

public class VoiceFrament_ViewBinding implements Unbinder {
  private VoiceFrament target;

  private View greetLayoutView;
  private View recordLayoutView;
  private View dislikeIvView;
  private View likeIvView;

  public VoiceFrament_ViewBinding(final VoiceFrament target, View source) {
    this.target = target;

    View view;
    target.rvVoice = Utils.findRequiredViewAsType(source, R.id.voice_rv, "field 'rvVoice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.greet_layout, "method 'greet'");
    greetLayoutView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the next
    // main-loop pass, so a very fast double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.greet();
      }
    });
    view = Utils.findRequiredView(source, R.id.record_layout, "method 'checkMyVoice'");
    recordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMyVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.dislike_iv, "method 'setDislike'");
    dislikeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDislike();
      }
    });
    view = Utils.findRequiredView(source, R.id.like_iv, "method 'setLike'");
    likeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLike();
      }
    });
  }

  @Override
  public void unbind() {
    VoiceFrament target = this.target;
    // A second unbind throws, because target is cleared on the first call; clearing the field and
    // the listeners lets go of the fragment and its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVoice = null;

    greetLayoutView.setOnClickListener(null);
    greetLayoutView = null;
    recordLayoutView.setOnClickListener(null);
    recordLayoutView = null;
    dislikeIvView.setOnClickListener(null);
    dislikeIvView = null;
    likeIvView.setOnClickListener(null);
    likeIvView = null;
  }
}
