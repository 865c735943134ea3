/*
 * Binds MessageFragment's title bar, system-message text, indicator, pager and mark-read icon from
 * the layout root into its fields. It also wires five views to fragment methods through debouncing
 * click listeners. The constructor does all lookups and wiring at once, and unbind reverses both
 * by clearing the fragment's fields and detaching each listener. The five clickable views are kept
 * in fields only so that unbind can reach them, and unbind may run just once per binding.
 */
package com.belvira.cn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvira.cn.R;
import com.belvira.cn.view.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call sees null and throws.
   */
  private MessageFragment target;

  private View systemMsgView;
  private View setMessageReadedView;
  private View recentlyVisitorView;
  private View starAndCommentView;
  private View callRecordView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // One lookup serves both the field and its click handler. A view missing from the layout makes
    // the required lookup fail at bind time rather than later, at click time.
    View view = Utils.findRequiredView(source, R.id.system_message, "field 'tvSystemMsg' and method 'startSystemMsgActivity'");
    target.tvSystemMsg = Utils.castView(view, R.id.system_message, "field 'tvSystemMsg'", TextView.class);
    systemMsgView = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled, so a
    // fast double tap calls startSystemMsgActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSystemMsgActivity();
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_set_message_readed, "field 'ivSetMessageReaded' and method 'setMessageReaded'");
    target.ivSetMessageReaded = Utils.castView(view, R.id.iv_set_message_readed, "field 'ivSetMessageReaded'", ImageView.class);
    setMessageReadedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMessageReaded();
      }
    });
    // These three views are wired only for clicks, and the fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.recently_visitor_tv, "method 'checkRecentlyVisitor'");
    recentlyVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkRecentlyVisitor();
      }
    });
    view = Utils.findRequiredView(source, R.id.star_and_comment_tv, "method 'checkComment'");
    starAndCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_record_tv, "method 'checkCallRecord'");
    callRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkCallRecord();
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the binding cannot be reused even if a later step fails.
    this.target = null;

    target.titleBar = null;
    target.tvSystemMsg = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.ivSetMessageReaded = null;

    // Listeners are removed so the views no longer reach the fragment through the anonymous
    // classes, which capture target.
    systemMsgView.setOnClickListener(null);
    systemMsgView = null;
    setMessageReadedView.setOnClickListener(null);
    setMessageReadedView = null;
    recentlyVisitorView.setOnClickListener(null);
    recentlyVisitorView = null;
    starAndCommentView.setOnClickListener(null);
    starAndCommentView = null;
    callRecordView.setOnClickListener(null);
    callRecordView = null;
  }
}
