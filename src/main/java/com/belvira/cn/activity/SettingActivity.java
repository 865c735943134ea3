/*
 * Runs the settings screen, turning its rows into navigation or presenter requests and the
 * presenter's callbacks into screen updates. Feedback and online status open other screens.
 * Binding a mobile opens a screen whose result shows the bound number here. Logout asks the
 * presenter first and clears the local login only after success. For anchors it adds a duty
 * switch, whose value is kept in preferences and rolled back on failure, and a price row that
 * fetches prices, offers them in a dialog and shows the one set.
 */
package com.belvira.cn.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.AnchorStatusSetResultBean;
import com.belvira.cn.bean.LivePriceBean;
import com.belvira.cn.contract.SettingContract;
import com.belvira.cn.presenter.SettingPresenter;
import com.belvira.cn.util.LoginUtils;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.MySelectDialog;
import com.belvira.cn.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/** Feedback, online mood, binding a mobile and logging out; an anchor's duty and call price. */
public class SettingActivity extends BaseMVPActivity<SettingPresenter> implements SettingContract.View {
    /**
     * Request code for the bind-mobile screen; onActivityResult updates that row only for this
     * code.
     */
    private static final int CODE_BIND_MOBILE = 1;
    private SwitchButton anchorStatusSwitch;
    /** The status the server has: 1 on duty, 0 off duty (the My tab keeps it under "anchorStatus"). */
    private int anchorStatus;
    /**
     * The price last picked in the dialog, kept so setPriceSuccess can show the value that was
     * sent.
     */
    private String chosenPrice;

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        findViewById(R.id.feedback_tv).setOnClickListener(v -> launchActivity(FeedbackActivity.class));
        findViewById(R.id.online_status_tv).setOnClickListener(v -> launchActivity(OnlineStatusActivity.class));
        findViewById(R.id.bind_mobile_tv).setOnClickListener(v ->
                startActivityForResult(new Intent(this, BindMobileActivity.class), CODE_BIND_MOBILE));
        findViewById(R.id.logout_tv).setOnClickListener(v -> presenter.loginOut());
        // Only anchors (user_type "2") get this section. For anyone else anchorStatusSwitch stays
        // null, so showAnchorStatus and the status callbacks assume this branch ran.
        if ("2".equals(UserPreferenceUtil.getString("user_type", ""))) {
            findViewById(R.id.anchor_ll).setVisibility(View.VISIBLE);
            anchorStatusSwitch = findViewById(R.id.anchor_status_sb);
            // With nothing stored yet, the switch starts at 1, on duty.
            showAnchorStatus(UserPreferenceUtil.getInt("anchorStatus", 1));
            // A toggle goes to the server at once as 1 or 0; the label and stored value change
            // only when the callbacks answer.
            anchorStatusSwitch.setOnCheckedChangeListener(isChecked -> presenter.setAnchorStatus(isChecked ? 1 : 0));
            findViewById(R.id.call_price_tv).setOnClickListener(v -> presenter.getCallPriceList());
        }
    }

    /**
     * Records the status as the last confirmed one, so a failed set can return to it, then sets
     * the switch and its label together.
     */
    private void showAnchorStatus(int status) {
        anchorStatus = status;
        anchorStatusSwitch.setChecked(status == 1);
        ((TextView) findViewById(R.id.anchor_status_tv)).setText(status == 1 ? R.string.setting_on_duty : R.string.setting_off_duty);
    }

    @Override
    public void setAnchorStatusSuccess(AnchorStatusSetResultBean result) {
        // Stores the status the server returned rather than the one requested, so this screen and
        // the preference agree.
        UserPreferenceUtil.putInt("anchorStatus", result.getStatus());
        showAnchorStatus(result.getStatus());
    }

    @Override
    public void setAnchorStatusFail() {
        // Re-applies the last confirmed status, flipping the switch back to where it stood before
        // the failed toggle.
        showAnchorStatus(anchorStatus);
    }

    @Override
    public void showPriceList(List<LivePriceBean> list) {
        List<String> prices = new ArrayList<>();
        // One text entry per bean, in list order, so the dialog rows match the server's list.
        for (LivePriceBean bean : list) prices.add(String.valueOf(bean.getPrice()));
        MySelectDialog dialog = new MySelectDialog(this);
        dialog.setTitle(getString(R.string.setting_price_title));
        dialog.setData(prices, -1);
        dialog.setCallback(selected -> {
            // The dialog hands back one of the strings given to setData, hence the cast.
            chosenPrice = (String) selected;
            // The picked price is passed as both arguments.
            presenter.setLivePrice(chosenPrice, chosenPrice);
        });
        dialog.show();
    }

    @Override
    public void setPriceSuccess() {
        ((TextView) findViewById(R.id.call_price_tv)).setText(getString(R.string.setting_call_price_set, chosenPrice));
    }

    @Override
    public void loginOutFail(String msg) {
        ToastUtils.showToast(msg);
    }

    /** Clears the stored login, so the next start shows the login screen too. */
    @Override
    public void loginOutSuccess() {
        // Order matters: the stored login is cleared before the login screen opens and this screen
        // closes.
        new LoginUtils(this).loginOut();
        LoginActivity.relogin(this);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful bind for this request updates the row; the new number arrives in the
        // result under "mobile".
        if (requestCode == CODE_BIND_MOBILE && resultCode == RESULT_OK) {
            ((TextView) findViewById(R.id.bind_mobile_tv)).setText(getString(R.string.setting_mobile_bound, data.getStringExtra("mobile")));
        }
    }
}
