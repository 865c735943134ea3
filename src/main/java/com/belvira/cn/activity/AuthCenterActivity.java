/*
 * Opens the three application screens on tap and fills two status labels from two separate
 * presenter requests, each answered by its own callback that sets only its own text view. Both
 * requests are sent again in every onResume, so returning from an application screen refreshes the
 * labels.
 */
package com.belvira.cn.activity;

import android.widget.TextView;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.AuthStatusBean;
import com.belvira.cn.bean.BeautyAuthStatusBean;
import com.belvira.cn.contract.AuthCenterContract;
import com.belvira.cn.presenter.AuthCenterPresenter;

/** The statuses of the anchor application and the real-person check, and the entries to apply. */
public class AuthCenterActivity extends BaseMVPActivity<AuthCenterPresenter> implements AuthCenterContract.View {
    /** AuthStatusBean.getStatus: 0 in review, 1 passed, 2 refused, anything else not applied. */
    private static final String[] APPLY_STATUS = {"审核中", "已通过", "未通过"};

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth_center;
    }

    @Override
    protected AuthCenterPresenter createPresenter() {
        return new AuthCenterPresenter();
    }

    @Override
    protected void initView() {
        findViewById(R.id.auth_center_anchor_layout).setOnClickListener(v -> launchActivity(UserInfoAuthActivity.class));
        findViewById(R.id.auth_center_real_layout).setOnClickListener(v -> launchActivity(RealPictureAuthActivity.class));
        findViewById(R.id.auth_center_beauty_layout).setOnClickListener(v -> launchActivity(BeautyAuthActivity.class));
    }

    /** Every return here shows the statuses anew. */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getBeautyAuthStatus();
        presenter.checkBeautyAuthCondition();
    }

    @Override
    public void showBeautyAuthStatus(AuthStatusBean status) {
        // The range check keeps the array index in bounds: 0, 1 or 2 picks a label, e.g. 1 gives
        // "已通过", while -1 or 3 falls through to "去申请".
        int s = status.getStatus();
        ((TextView) findViewById(R.id.auth_center_anchor_status_tv)).setText(s >= 0 && s <= 2 ? APPLY_STATUS[s] : "去申请");
    }

    /**
     * The real-person label depends only on isAuthenticate: true shows "已认证", false shows "去认证".
     */
    @Override
    public void checkBeautyAuthConditionCallBack(BeautyAuthStatusBean status) {
        ((TextView) findViewById(R.id.auth_center_real_status_tv)).setText(status.isAuthenticate() ? "已认证" : "去认证");
    }
}
