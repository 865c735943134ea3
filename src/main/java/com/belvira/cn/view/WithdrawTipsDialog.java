/*
 * Fills a ConfirmDialog with the tips title, message and ok text on turning integral into a
 * withdrawal amount, and adds no behaviour.
 */
package com.belvira.cn.view;

import android.content.Context;

import com.belvira.cn.R;

/** How integral turns into the amount to withdraw. */
public class WithdrawTipsDialog extends ConfirmDialog {

    public WithdrawTipsDialog(Context context) {
        super(context, context.getString(R.string.withdraw_tips_title), false);
        setMessage(context.getString(R.string.withdraw_tips));
        setOkText(context.getString(R.string.withdraw_dialog_ok));
    }
}
