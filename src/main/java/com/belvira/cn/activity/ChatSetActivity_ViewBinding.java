/*
 * Connects a ChatSetActivity to its views. The constructor stores five views in the activity's
 * fields. Five views get debounced click listeners that call the activity's blacklist, follow,
 * report, clear-history and profile handlers. Each view with a listener is also kept privately so
 * unbind can detach it. unbind nulls the activity's fields and those listeners, and works once per
 * instance.
 */
package com.belvira.cn.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvira.cn.R;
import com.belvira.cn.view.SwitchButton;

public class ChatSetActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and checks that value to reject a second call.
     */
    private ChatSetActivity target;

    private View view7f09014c;

    private View view7f090566;

    private View view7f0901fd;

    private View view7f090211;

    private View view7f090220;

    public ChatSetActivity_ViewBinding(ChatSetActivity target) {
        // The decor view is the search root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ChatSetActivity_ViewBinding(final ChatSetActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'ivAvatar'", RoundedImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'tvNickname'", TextView.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchButton'", SwitchButton.class);
        // add_black_tv and watch_tv each fill a field and trigger a method, so one lookup is cast
        // for the field and the plain View is kept for unbind.
        view = Utils.findRequiredView(source, R.id.add_black_tv, "field 'tvAddBlack' and method 'addBlack'");
        target.tvAddBlack = Utils.castView(view, R.id.add_black_tv, "field 'tvAddBlack'", TextView.class);
        view7f09014c = view;
        // The debouncing listener ignores rapid repeated clicks, so one tap sends one blacklist
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addBlack();
            }
        });
        view = Utils.findRequiredView(source, R.id.watch_tv, "field 'tvAddWatch' and method 'addWatch'");
        target.tvAddWatch = Utils.castView(view, R.id.watch_tv, "field 'tvAddWatch'", TextView.class);
        view7f090566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addWatch();
            }
        });
        // report_tv, clear_chat_record_tv and user_info_layout are bound only for clicks, so the
        // activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.report_tv, "method 'report'");
        view7f0901fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.report();
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_chat_record_tv, "method 'clearChatHistory'");
        view7f090211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearChatHistory();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_layout, "method 'checkUserInfo'");
        view7f090220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkUserInfo();
            }
        });
    }

    @Override
    public void unbind() {
        ChatSetActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvNickname = null;
        target.switchButton = null;
        target.tvAddBlack = null;
        target.tvAddWatch = null;

        // Clearing each listener drops the anonymous class's hold on the activity before the view
        // reference itself is dropped.
        view7f09014c.setOnClickListener(null);
        view7f09014c = null;
        view7f090566.setOnClickListener(null);
        view7f090566 = null;
        view7f0901fd.setOnClickListener(null);
        view7f0901fd = null;
        view7f090211.setOnClickListener(null);
        view7f090211 = null;
        view7f090220.setOnClickListener(null);
        view7f090220 = null;
    }
}
