/*
 * Connects a ChatActivity to its laid-out views. The constructor finds each required view by
 * resource id and stores it in the activity's fields. It also attaches debounced click listeners
 * that forward taps to addWatch, chatSetting and back. The views that carry a listener are kept in
 * private fields so unbind can detach those listeners later. unbind clears the fields and
 * listeners and works once per instance; a second call finds target null and throws.
 */
package com.belvira.cn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.belvira.cn.R;
import com.belvira.cn.view.EmptyView;

public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private ChatActivity target;

    private View view7f0901b4;

    private View view7f0901b5;

    private View view7f09023d;

    public ChatActivity_ViewBinding(ChatActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ChatLayout.class);
        target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svg_iv, "field 'svgaImageView'", SVGAImageView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.ivGiftSend = Utils.findRequiredViewAsType(source, R.id.gift_send_iv, "field 'ivGiftSend'", ImageView.class);
        // One lookup serves both the field and the click handler: the view is cast to ImageView
        // for the field, and the plain View is kept for unbind.
        view = Utils.findRequiredView(source, R.id.add_watch_iv, "field 'ivAddWatch' and method 'addWatch'");
        target.ivAddWatch = Utils.castView(view, R.id.add_watch_iv, "field 'ivAddWatch'", ImageView.class);
        view7f0901b4 = view;
        // The debouncing listener drops rapid repeated clicks, so one tap runs addWatch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addWatch();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_iv, "field 'ivSetting' and method 'chatSetting'");
        target.ivSetting = Utils.castView(view, R.id.setting_iv, "field 'ivSetting'", ImageView.class);
        view7f0901b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chatSetting();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
        // The back view is bound only for its click, so the activity has no field for it and
        // unbind clears only its listener.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
        view7f09023d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be nulled first while the activity's views are still
        // cleared below.
        ChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChatLayout = null;
        target.svgaImageView = null;
        target.emptyView = null;
        target.ivGiftSend = null;
        target.ivAddWatch = null;
        target.ivSetting = null;
        target.tvTitle = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, so the views
        // no longer reach it through them.
        view7f0901b4.setOnClickListener(null);
        view7f0901b4 = null;
        view7f0901b5.setOnClickListener(null);
        view7f0901b5 = null;
        view7f09023d.setOnClickListener(null);
        view7f09023d = null;
    }
}
