// Stand-in for the payment SDKs (WeChat Pay, Alipay): their apps take the payment, and they can't be
// had here. The order is handed over and the answer is UNPAID: no money moves, no coins are added.
// Only test code may set paid.
package pay;

import android.app.Activity;

public final class Payment {
    /** The answer of the payments: false (unpaid) unless a test sets it. */
    public static boolean paid;
    /** The order info of the last payment: "channel:order". */
    public static String lastOrder;

    private Payment() {
    }

    /** Hands the order of that channel ("wx", "alipay") to the payment app; true when it was paid. */
    public static boolean pay(Activity activity, String channel, String orderInfo) {
        lastOrder = channel + ":" + orderInfo;
        return paid;
    }
}
