/*
 * Withdrawal form screen. initData reads the stored userId and asks the presenter for withdrawal
 * info. showWithdrawInfo, the contract callback, stores that info, prefills the name and account,
 * and shows the tip text. The preset amount buttons and withdraw-all fill the sum field from the
 * stored info, with presets capped at the available amount. withdraw sends the form to the
 * presenter, and both dialogs are created on first use and then reused.
 */
package com.belvira.cn.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.WithdrawInfoBean;
import com.belvira.cn.contract.WithdrawApplyContract;
import com.belvira.cn.presenter.WithdrawApplyPresenter;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.WithdrawRulesDialog;
import com.belvira.cn.view.WithdrawTipsDialog;

/**
 * 提现申请
 */

public class WithdrawApplyActivity extends BaseMVPActivity<WithdrawApplyPresenter> implements WithdrawApplyContract.View {

    @BindView(R.id.sum_edt)
    EditText edtSum;
    @BindView(R.id.name_edt)
    EditText edtName;
    @BindView(R.id.account_edt)
    EditText edtAccount;
    @BindView(R.id.amount_tips_tv)
    TextView tvAmountTips;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    private WithdrawTipsDialog tipsDialog;
    private WithdrawRulesDialog rulesDialog;
    /**
     * Null until showWithdrawInfo runs; setAmount and withdrawAll read it.
     */
    private WithdrawInfoBean withdrawInfo;
    private String userId;
    /**
     * Set by withdrawAll to the amount it copies into the sum field.
     */
    private String withdrawAmount;
    /**
     * Id of the last preset that passed the limit check; -1 means none, and RadioGroup.check(-1)
     * clears the selection.
     */
    private int lastCheckedId = -1;

    @Override
    protected void initView() {
        // 监听RadioButton是否选中
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids not listed here, including -1 when the group is cleared, fall through and do
                // nothing.
                switch (checkedId) {
                    case R.id.radio_btn_100:
                        setAmount(checkedId, 100);
                        break;
                    case R.id.radio_btn_500:
                        setAmount(checkedId, 500);
                        break;
                    case R.id.radio_btn_2000:
                        setAmount(checkedId, 2000);
                        break;
                }
            }
        });
    }

    /**
     * Example: with an available amount of "300", choosing 100 writes "100" and records that
     * button; choosing 500 shows the toast and re-checks the 100 button.
     */
    private void setAmount(int checkedId, int amount) {
        try {
            // The available amount arrives as text. If showWithdrawInfo hasn't run yet, or the
            // text isn't a number, the exception below is caught and the selection goes back.
            float maxAmount = Float.parseFloat(withdrawInfo.getAmount());
            if (amount <= maxAmount) {
                edtSum.setText(String.valueOf(amount));
                // Moves the cursor to the end of the inserted text.
                edtSum.setSelection(String.valueOf(amount).length());
                lastCheckedId = checkedId;
            } else {
                ToastUtils.showToast("金额不能大于可提现金额");
                // check() fires the change listener again. For an earlier preset this re-runs
                // setAmount with that preset's amount and rewrites the same sum. For -1 it clears
                // the group, and the switch matches no case.
                radioGroup.check(lastCheckedId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            radioGroup.check(lastCheckedId);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Falls back to an empty string when no userId is stored, and that value goes to the
        // presenter unchanged.
        userId = UserPreferenceUtil.getString("userId", "");
        presenter.getAnchorWithdrawInfo(userId);
    }

    @OnClick(R.id.bind_ali_account_tv)
    public void bindAliAccount() {
        BindAliAccountActivity.startActivity(this, "");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_withdraw_apply;
    }

    @Override
    protected WithdrawApplyPresenter createPresenter() {
        return new WithdrawApplyPresenter();
    }

    @Override
    public void showWithdrawInfo(WithdrawInfoBean withdrawInfo) {
        this.withdrawInfo = withdrawInfo;
        String realName = withdrawInfo.getRealName();
        // An empty or null name or account leaves the field as the user typed it.
        if (!TextUtils.isEmpty(realName)) {
            edtName.setText(realName);
            edtName.setSelection(realName.length());
        }
        String account = this.withdrawInfo.getAccount();
        if (!TextUtils.isEmpty(account)) {
            edtAccount.setText(account);
            edtAccount.setSelection(account.length());
        }
        // The tip is shown only when both values are non-empty; integral and amount fill the
        // format's two arguments in that order.
        if (!TextUtils.isEmpty(withdrawInfo.getIntegral()) && !TextUtils.isEmpty(withdrawInfo.getAmount())) {
            tvAmountTips.setText(getString(R.string.str_with_draw_tips, withdrawInfo.getIntegral(), withdrawInfo.getAmount()));
        }
    }

    @OnClick(R.id.withdraw_all_tv)
    public void withdrawAll() {
        // Does nothing before the info arrives or when the amount is empty; the assignment inside
        // the condition also records withdrawAmount.
        if (withdrawInfo != null && !TextUtils.isEmpty(withdrawAmount = withdrawInfo.getAmount())) {
            edtSum.setText(withdrawAmount);
            edtSum.setSelection(withdrawAmount.length());
        }
    }

    @OnClick(R.id.withdraw_tv)
    public void withdraw() {
        // No check is done here: the sum, account and name are passed trimmed, possibly empty,
        // after userId in that order.
        presenter.submitWithdraw(userId, edtSum.getText().toString().trim(), edtAccount.getText().toString().trim()
                , edtName.getText().toString().trim());
    }

    @OnClick({R.id.withdraw_label_tv, R.id.withd_draw_tips_iv})
    public void showTipsDialog() {
        // Created on the first tap and reused afterwards, so any state the dialog holds carries
        // over between showings.
        if (tipsDialog == null) {
            tipsDialog = new WithdrawTipsDialog(this);
        }
        tipsDialog.show();
    }

    @OnClick(R.id.withdraw_rule_tv)
    public void showRulesDialog() {
        if (rulesDialog == null) {
            rulesDialog = new WithdrawRulesDialog(this);
        }
        rulesDialog.show();
    }

}
