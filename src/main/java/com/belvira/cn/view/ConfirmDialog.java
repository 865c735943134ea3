/*
 * A confirm dialog built from its layout: the constructor sets the title and cancel visibility,
 * and setters fill in message, button texts and the ok action, which is read when the button is
 * tapped.
 */
package com.belvira.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belvira.cn.R;

/**
 * Dialog with a title, an optional message and an ok button; the cancel button is optional and
 * only dismisses. Without an ok listener the ok button dismisses too.
 */
public class ConfirmDialog extends Dialog {

    private TextView tvMessage;
    private TextView tvOk;
    private TextView tvCancel;
    private View.OnClickListener onOkClickListener;

    public ConfirmDialog(Context context, String title, boolean showCancel) {
        super(context);
        // Must come before setContentView, since window features are fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        // The layout draws its own rounded background.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView tvTitle = findViewById(R.id.dialog_title_tv);
        tvTitle.setText(title);
        tvMessage = findViewById(R.id.dialog_message_tv);
        tvOk = findViewById(R.id.dialog_ok_tv);
        tvCancel = findViewById(R.id.dialog_cancel_tv);

        // GONE, so the hidden button takes no space.
        tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set the dialog stays open; the listener dismisses it if needed.
                if (onOkClickListener != null) {
                    onOkClickListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
        // A null or empty message hides the line so no blank gap shows.
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void setOkText(String text) {
        tvOk.setText(text);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    public void setOnOkClickListener(View.OnClickListener listener) {
        // Read at tap time, so it can be set or replaced while shown; null restores dismiss on ok.
        onOkClickListener = listener;
    }
}
