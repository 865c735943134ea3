/*
 * Checks the wallet screens under Robolectric against one backend shared by the class. They cover
 * buying coin packages, the anchor's integral and account-detail lists, and the withdrawal form.
 * Payments go through pay.Payment, whose static paid flag decides whether an order succeeds and
 * whose lastOrder records the last order string. Lists fill asynchronously, so loadedList waits
 * for a bound first row before rowText reads it. Payment.paid is shared static state, so the
 * top-up test puts it back to unpaid in a finally block.
 */
package com.belvira.cn;

import static com.belvira.cn.UserInfoTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvira.cn.activity.AccountDetailActivity;
import com.belvira.cn.activity.BindAliAccountActivity;
import com.belvira.cn.activity.MyIntegralActivity;
import com.belvira.cn.activity.MyWalletActivity;
import com.belvira.cn.activity.WithdrawApplyActivity;
import com.belvira.cn.fragment.VideoCallCostDetailFragment;
import com.belvira.cn.fragment.WithdrawRecordFragment;
import com.belvira.cn.util.UserPreferenceUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import pay.Payment;

/** The wallet, integral, account detail, withdrawal and task rewards, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Started once in startBackend and shared by every test in the class.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Host.startBackend(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static void click(View view) {
        // Idling runs the work the click posted before the next assertion reads the screen.
        view.performClick();
        Host.idle();
    }

    /** The text of view id in row position of the list. */
    private static String rowText(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row not laid out, which would throw
        // here; loadedList only guarantees row 0.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static RecyclerView loadedList(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Both conditions are needed because the adapter can already count items before layout has
        // created the first row's holder.
        Host.await(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    /** Packages from the server; the payment answers unpaid (no coins) until a test sets it paid. */
    @Test
    public void topUpAddsCoinsOnlyWhenPaid() {
        Host.login(backend, "13800000007");
        // The activity is only created, not started or resumed, so the package list has not loaded
        // when charge is tapped.
        ActivityController<MyWalletActivity> opening = Robolectric.buildActivity(MyWalletActivity.class).create();
        // charge tapped as the screen opens, before the packages have come, opens no payment
        opening.get().findViewById(R.id.charge_tv).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        MyWalletActivity wallet = opening.start().resume().visible().get();
        RecyclerView packages = loadedList(wallet.getWindow().getDecorView(), R.id.charge_recycler_view);
        // Six packages are listed, and row 1 is the 300-coin package.
        assertEquals(6, packages.getAdapter().getItemCount());
        assertEquals("300金币", rowText(packages, 1, R.id.coin_tv));
        click(packages.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(packages.findViewHolderForAdapterPosition(1).itemView.isSelected());
        // Selecting row 1 leaves row 0 unselected, so only one package is selected at a time.
        assertFalse(packages.findViewHolderForAdapterPosition(0).itemView.isSelected());

        click(wallet.findViewById(R.id.charge_tv));
        Dialog pay = ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.pay_alipay_tv));
        // With paid false the payment comes back unfinished: a toast shows, the dialog closes and
        // the balance stays 0.
        Host.await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Payment.lastOrder.startsWith("alipay:app_id="));
        assertFalse(pay.isShowing());
        assertEquals("0", text(wallet, R.id.coin_amount_tv));

        // try/finally puts the flag back even if an assertion fails, so no later test starts with
        // payments succeeding.
        Payment.paid = true;
        try {
            click(wallet.findViewById(R.id.charge_tv));
            // The earlier pay dialog object is tapped again, which relies on the wallet showing
            // that same instance on the second charge.
            click(pay.findViewById(R.id.pay_wechat_tv));
            Host.await(() -> "300".equals(text(wallet, R.id.coin_amount_tv)));
            assertTrue(Payment.lastOrder.startsWith("wx:"));
            // A paid order updates both the balance label and the stored coinAmount to 300.
            assertEquals(300, UserPreferenceUtil.getInt("coinAmount", 0));
        } finally {
            Payment.paid = false;
        }
    }

    /** The anchor's integral from gifts received; account detail: call costs (cleared) and withdrawals. */
    @Test
    public void integralAndAccountDetailListTheRecords() {
        Host.login(backend, "13800000002");
        MyWalletActivity wallet = Host.launch(MyWalletActivity.class);
        // The integral screen shows the amount it is started with, here 3005.
        MyIntegralActivity.startMyIntegralActivity(wallet, 3005);
        MyIntegralActivity integral = (MyIntegralActivity) LoginTest.awaitNext();
        assertEquals("3005", text(integral, R.id.integral_amount_tv));
        RecyclerView gifts = loadedList(integral.getWindow().getDecorView(), R.id.integral_recycler_view);
        assertEquals("收到跑车 x1", rowText(gifts, 0, R.id.type_tv));
        assertEquals("+520积分", rowText(gifts, 0, R.id.amount_tv));

        click(wallet.findViewById(R.id.wallet_account_detail_tv));
        AccountDetailActivity detail = (AccountDetailActivity) LoginTest.awaitNext();
        View costs = null;
        View cash = null;
        // The detail screen hosts one fragment per list; each is found by type, and a missing one
        // would leave its view null.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoCallCostDetailFragment) costs = f.getView();
            if (f instanceof WithdrawRecordFragment) cash = f.getView();
        }
        RecyclerView costList = loadedList(costs, R.id.recycler_view);
        assertEquals("老张", rowText(costList, 0, R.id.nickname_tv));
        assertEquals("通话时长 02:05", rowText(costList, 0, R.id.desc_tv));
        assertEquals("支付宝账号：xiaoxue@example.com", rowText(loadedList(cash, R.id.recycler_view), 0, R.id.des_tv));

        // Clearing empties only the call-cost list.
        click(detail.findViewById(R.id.account_detail_clear_tv));
        Host.await(() -> costList.getAdapter().getItemCount() == 0);
    }

    /** Account info, the preset amounts capped by the available amount, the server's checks, the dialogs. */
    @Test
    public void withdrawalChecksTheFormAndApplies() {
        Host.login(backend, "13800000002");
        MyWalletActivity wallet = Host.launch(MyWalletActivity.class);
        click(wallet.findViewById(R.id.wallet_withdraw_tv));
        WithdrawApplyActivity apply = (WithdrawApplyActivity) LoginTest.awaitNext();
        // 3005 points convert to 300.5 yuan, 10 points per yuan.
        Host.await(() -> "当前积分3005，可提现金额300.5元".equals(text(apply, R.id.amount_tips_tv)));
        assertEquals("李雪", text(apply, R.id.name_edt));
        assertEquals("xiaoxue@example.com", text(apply, R.id.account_edt));

        click(apply.findViewById(R.id.radio_btn_500));
        // The 500 preset exceeds the 300.5 available, so it is refused with a toast and the sum
        // field stays empty.
        assertEquals("金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(apply, R.id.sum_edt));
        click(apply.findViewById(R.id.radio_btn_100));
        assertEquals("100", text(apply, R.id.sum_edt));
        // "Withdraw all" fills in the full available amount, 300.5.
        click(apply.findViewById(R.id.withdraw_all_tv));
        assertEquals("300.5", text(apply, R.id.sum_edt));

        ((EditText) apply.findViewById(R.id.name_edt)).setText("");
        // The form refuses to apply with an empty real name.
        click(apply.findViewById(R.id.withdraw_tv));
        Host.await(() -> "请填写支付宝账号和真实姓名".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) apply.findViewById(R.id.name_edt)).setText("李雪");
        ((EditText) apply.findViewById(R.id.sum_edt)).setText("100");
        click(apply.findViewById(R.id.withdraw_tv));
        // Withdrawing 100 yuan takes 100 × 10 = 1000 points, so 3005 becomes 2005 and 200.5 yuan
        // remain available.
        Host.await(() -> "当前积分2005，可提现金额200.5元".equals(text(apply, R.id.amount_tips_tv)));

        click(apply.findViewById(R.id.withd_draw_tips_iv));
        // The tips and the rules open dialogs that share a title view and differ only in its text.
        assertEquals("提现说明", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title_tv)).getText());
        click(apply.findViewById(R.id.withdraw_rule_tv));
        assertEquals("提现规则", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title_tv)).getText());
        click(apply.findViewById(R.id.bind_ali_account_tv));
        assertTrue(LoginTest.awaitNext() instanceof BindAliAccountActivity);
    }
}
