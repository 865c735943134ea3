/*
 * Shows the share title. The friends button sends the page's content and link as one plain-text
 * message through the system chooser.
 */
package com.belvira.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.belvira.cn.R;
import com.belvira.cn.bean.ShareVo;

/** Shares the promotion page (its title, text and link) through the apps that take text. */
public class ShareDialog extends Dialog {

    public ShareDialog(Context context, ShareVo shareVo) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvTitle = findViewById(R.id.share_title_tv);
        // Without a ShareVo the title keeps the layout's own text.
        if (shareVo != null) {
            tvTitle.setText(shareVo.getTitle());
        }
        findViewById(R.id.share_friends_tv).setOnClickListener(v -> {
            // The dialog closes on every tap, even when there is nothing to share.
            dismiss();
            // before the page is known there is nothing to share
            if (shareVo == null) {
                return;
            }
            // The body is the content, a space, then the url.
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, shareVo.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, shareVo.getContent() + " " + shareVo.getUrl());
            // The chooser asks for the target app each time rather than using a remembered
            // default.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_to)));
        });
        findViewById(R.id.share_cancel_tv).setOnClickListener(v -> dismiss());
    }
}
