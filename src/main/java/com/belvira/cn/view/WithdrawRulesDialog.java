/*
 * Fills a ConfirmDialog with the withdrawal rules title, message and ok text from string
 * resources, and adds no behaviour.
 */
package com.belvira.cn.view;

import android.content.Context;

import com.belvira.cn.R;

/** The withdrawal rules. */
public class WithdrawRulesDialog extends ConfirmDialog {

    public WithdrawRulesDialog(Context context) {
        super(context, context.getString(R.string.withdraw_rules_title), false);
        setMessage(context.getString(R.string.withdraw_rules));
        setOkText(context.getString(R.string.withdraw_dialog_ok));
    }
}
