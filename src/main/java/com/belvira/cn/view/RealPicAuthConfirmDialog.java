/*
 * Fills a ConfirmDialog with the real-person photo prompt texts and turns its ok button into a
 * single confirm callback.
 */
package com.belvira.cn.view;

import android.content.Context;

import com.belvira.cn.R;

/** Asks before the real-person photo is taken; confirm goes on. */
public class RealPicAuthConfirmDialog extends ConfirmDialog {

    public interface MyClickListener {
        void confirm();
    }

    public RealPicAuthConfirmDialog(Context context) {
        super(context, context.getString(R.string.real_pic_auth_confirm_title), true);
        setMessage(context.getString(R.string.real_pic_auth_confirm_message));
        setOkText(context.getString(R.string.real_pic_auth_confirm_ok));
    }

    public void setMyClickListener(MyClickListener listener) {
        // Replaces the ok listener; the dialog closes before confirm runs.
        setOnOkClickListener(v -> {
            dismiss();
            listener.confirm();
        });
    }
}
