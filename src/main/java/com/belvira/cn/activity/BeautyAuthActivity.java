/*
 * Gathers the three prerequisites for a beauty-rating application and submits it. initData asks
 * the presenter for the status; showBeautyAuthStatus stores the bean and paints each row
 * (real-person auth, profile, mobile) green with "done" text and disabled, or red and enabled.
 * Tapping a row opens that step's screen, and real-person auth is started for a result so an OK
 * result can mark the row and the stored bean without refetching. apply checks the stored bean
 * before asking the presenter to submit, and applySuccess toasts and closes.
 */
package com.belvira.cn.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.BeautyAuthStatusBean;
import com.belvira.cn.contract.BeautyAuthContract;
import com.belvira.cn.presenter.BeautyAuthPresenter;
import com.belvira.cn.util.ToastUtils;

/**
 * <p>
 * 描述：颜值认证
 */
public class BeautyAuthActivity extends BaseMVPActivity<BeautyAuthPresenter> implements BeautyAuthContract.View  {

    /**
     * Request code matched in onActivityResult to recognise the real-person auth result.
     */
    private final static int CODE_TO_REAL_AUTH = 100;
    @BindView(R.id.real_person_auth_status_tv)
    TextView tvRealAuthStatus;
    @BindView(R.id.info_perfect_status_tv)
    TextView tvInfoPerfectStatus;
    @BindView(R.id.bind_mobile_status_tv)
    TextView tvMobileBindStatus;

    /**
     * Null until the presenter delivers the status; apply treats null as a failed fetch.
     */
    private BeautyAuthStatusBean beautyAuthStatusBean;

    @Override
    protected void initData() {
        super.initData();
        // The status request goes out after the base setup so the presenter is ready when it is
        // called.
        presenter.getBeautyAuthStatus();
    }

    @Override
    protected void initView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activty_beauty_auth;
    }

    @Override
    public void showBeautyAuthStatus(BeautyAuthStatusBean beautyAuthStatusBean) {
        this.beautyAuthStatusBean = beautyAuthStatusBean;
        boolean realAuthStatus =  beautyAuthStatusBean.isAuthenticate() ;
        // A disabled view does not fire its click listener, so a finished row stops reopening its
        // screen.
        tvRealAuthStatus.setEnabled(!realAuthStatus);
        tvRealAuthStatus.setText(realAuthStatus?"已认证":"未认证");
        // Green for done, red for not done; the same pair is used for all three rows.
        tvRealAuthStatus.setTextColor(realAuthStatus? Color.parseColor("#FF54B83C"):Color.parseColor("#FFFF7373"));

        boolean infoPerfect = beautyAuthStatusBean.isPersonalInfo();
        tvInfoPerfectStatus.setEnabled(!infoPerfect);
        tvInfoPerfectStatus.setText(infoPerfect?"已完善":"未完善");
        tvInfoPerfectStatus.setTextColor(infoPerfect? Color.parseColor("#FF54B83C"):Color.parseColor("#FFFF7373"));

        boolean mobileBind = beautyAuthStatusBean.isMobile();
        tvMobileBindStatus.setEnabled(!mobileBind);
        tvMobileBindStatus.setText(mobileBind?"已绑定":"未绑定");
        tvMobileBindStatus.setTextColor(mobileBind? Color.parseColor("#FF54B83C"):Color.parseColor("#FFFF7373"));
    }

    @Override
    public void applySuccess() {
        ToastUtils.showToast("您的申请已提交,请耐心等待审核！");
        finish();
    }

    @Override
    protected BeautyAuthPresenter createPresenter() {
        return new BeautyAuthPresenter();
    }

    @OnClick(R.id.apply_tv)
    public void apply(){
        // Checks run in order and only the first missing item is reported: for example,
        // authenticated but with the profile incomplete and no mobile bound, only "请先完善资料" is
        // shown.
        if(beautyAuthStatusBean!=null){
            if(!beautyAuthStatusBean.isAuthenticate()){ //未认证
                ToastUtils.showToast("请先完成真人认证");
            }else if(!beautyAuthStatusBean.isPersonalInfo()){ //未完善资料
                ToastUtils.showToast("请先完善资料");
            }else if(!beautyAuthStatusBean.isMobile()){ //未绑定手机
                ToastUtils.showToast("请先绑定手机号");
            }else{
                // Only reached when all three flags are true.
                presenter.applyBeautyAuth();
            }
        }else{
            ToastUtils.showToast("获取颜值认证异常");
        }
    }

    @OnClick(R.id.info_perfect_status_tv)
    public void perfectInfo(){
        launchActivity(PersonalInfoActivity.class);
    }

    @OnClick(R.id.real_person_auth_status_tv)
    public void realPictureAuth(){
        Intent intent = new Intent(this,RealPictureAuthActivity.class);
        // Started for a result so onActivityResult can update the row once auth succeeds.
        startActivityForResult(intent, CODE_TO_REAL_AUTH);
    }
    @OnClick(R.id.bind_mobile_status_tv)
    public void bindMobile(){
        launchActivity(BindMobileActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from real-person auth marks the row, and the status apply reads, as done.
        if(CODE_TO_REAL_AUTH==requestCode&& Activity.RESULT_OK==resultCode){
            // With no status loaded yet, only the row changes, and apply still reports the fetch
            // failure.
            if (beautyAuthStatusBean != null) beautyAuthStatusBean.setAuthenticate(true);
            tvRealAuthStatus.setText("已认证");
            tvRealAuthStatus.setTextColor(Color.parseColor("#FF54B83C"));
            tvRealAuthStatus.setEnabled(false);
            // Clickable is cleared as well as enabled, so the row stays inert even if something
            // re-enables it.
            tvRealAuthStatus.setClickable(false);
        }
    }


}
