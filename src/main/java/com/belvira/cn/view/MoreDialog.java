/*
 * Menu dialog whose follow and blacklist entries read and act on the status last set. Each choice
 * dismisses, then calls the listener; cancel only dismisses.
 */
package com.belvira.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.belvira.cn.R;

/** Follow or unfollow, block or unblock, report and share a member; each choice closes it. */
public class MoreDialog extends Dialog {

    private final TextView tvAttention;
    private final TextView tvBlacklist;
    private final View tvShare;
    private OnClickListener onClickListener;
    private boolean isAttention;
    private boolean isBlacklist;

    public MoreDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_more);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvAttention = findViewById(R.id.more_attention_tv);
        tvBlacklist = findViewById(R.id.more_blacklist_tv);
        tvShare = findViewById(R.id.more_share_tv);
        tvAttention.setOnClickListener(v -> {
            dismiss();
            // Asks for the opposite of the last set status: when following, a tap passes false to
            // unfollow.
            onClickListener.addAttention(!isAttention);
        });
        tvBlacklist.setOnClickListener(v -> {
            dismiss();
            // Unblocks when blacklisted, otherwise blocks.
            if (isBlacklist) {
                onClickListener.removeFromBlacklist();
            } else {
                onClickListener.addToBlacklist();
            }
        });
        findViewById(R.id.more_report_tv).setOnClickListener(v -> {
            dismiss();
            onClickListener.report();
        });
        tvShare.setOnClickListener(v -> {
            dismiss();
            onClickListener.share();
        });
        // Cancel only dismisses and never calls the listener.
        findViewById(R.id.more_cancel_tv).setOnClickListener(v -> dismiss());
    }

    public void setShowShare(boolean showShare) {
        // GONE, so the hidden entry takes no space.
        tvShare.setVisibility(showShare ? View.VISIBLE : View.GONE);
    }

    public void setAttentionStatus(boolean isAttention) {
        // Until called the status is false, so a tap asks to follow.
        this.isAttention = isAttention;
        tvAttention.setText(isAttention ? R.string.cancel_attention : R.string.add_attention);
    }

    public void setBlacklistStatus(boolean isBlacklist) {
        // Until called the status is false, so a tap blocks.
        this.isBlacklist = isBlacklist;
        tvBlacklist.setText(isBlacklist ? R.string.remove_blacklist : R.string.add_black);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        // Needed before any choice but cancel is tapped.
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void addToBlacklist();

        void removeFromBlacklist();

        void report();

        void share();

        /** add: true to follow, false to unfollow */
        void addAttention(boolean add);
    }
}
