/*
 * An MVP activity typed to PersonalInfoPerfectPresenter that implements the
 * PersonalInfoPerfectContract view callbacks commitSuccess and commitFail.
 */
package com.belvira.cn.activity;

import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.LoginInfoBean;
import com.belvira.cn.contract.PersonalInfoPerfectContract;
import com.belvira.cn.presenter.PersonalInfoPerfectPresenter;

/**
 * <p>
 * 描述：上传头像
 */
public class AvatarUploadActivity extends BaseMVPActivity<PersonalInfoPerfectPresenter> implements PersonalInfoPerfectContract.View {


    @Override
    public void commitSuccess(LoginInfoBean loginInfoBean) {

    }

    @Override
    public void commitFail(String msg) {

    }

    @Override
    protected PersonalInfoPerfectPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected void initView() {

    }
}
