/*
 * Shows a fixed success message that only its confirm button can close, since setCancelable(false)
 * blocks back and outside taps.
 */
package com.belvira.cn.view;

import android.content.Context;

import com.belvira.cn.R;

/** Tells that the recording was handed in; confirm closes it and calls back. */
public class VoiceSignatureCommitSuccessDialog extends ConfirmDialog {

    public interface OnConfirmClickListener {
        void confirm();
    }

    public VoiceSignatureCommitSuccessDialog(Context context) {
        super(context, context.getString(R.string.voice_commit_success_title), false);
        setMessage(context.getString(R.string.voice_commit_success_tips));
        setCancelable(false);
    }

    public void setConfirmClickListener(final OnConfirmClickListener listener) {
        // Replaces any earlier ok listener; the dialog closes before the listener's confirm runs.
        setOnOkClickListener(v -> {
            dismiss();
            listener.confirm();
        });
    }
}
