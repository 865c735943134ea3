/*
 * Offers two payment buttons that each pass their pay-type constant, 1 or 2, to the listener.
 * Nothing here closes the dialog on a tap, so the listener decides whether to dismiss it.
 */
package com.belvira.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.belvira.cn.R;

/** Picks the payment: Alipay is pay type 1, WeChat 2. */
public class PayDialog extends Dialog {
    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_WECHAT = 2;

    private OnPayBtnClickListener onPayBtnClickListener;

    public interface OnPayBtnClickListener {
        void pay(int payType);
    }

    public PayDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay);
        if (getWindow() != null) {
            // A transparent background lets the layout draw its own frame instead of the default
            // dialog one.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        findViewById(R.id.pay_alipay_tv).setOnClickListener(v -> onPayBtnClickListener.pay(PAY_TYPE_ALIPAY));
        findViewById(R.id.pay_wechat_tv).setOnClickListener(v -> onPayBtnClickListener.pay(PAY_TYPE_WECHAT));
    }

    public void setOnPayBtnClickListener(OnPayBtnClickListener listener) {
        onPayBtnClickListener = listener;
    }
}
