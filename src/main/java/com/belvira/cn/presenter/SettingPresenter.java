/*
 * Backs the settings screen: anchor duty status, call prices and logout. Server calls go through
 * request, but logout only talks to the Tencent IM SDK, and its callbacks check view for null
 * before using it.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.SettingContract;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    /** id: 1 on duty, 0 off duty. */
    @Override
    public void setAnchorStatus(int id) {
        // On failure, the message is toasted and the view is also told through
        // setAnchorStatusFail.
        request(api().setAnchorStatus(id), result -> view.setAnchorStatusSuccess(result), msg -> {
            ToastUtils.showToast(msg);
            view.setAnchorStatusFail();
        });
    }

    /** Logs out of the IM first; the screen then clears the stored login. */
    @Override
    public void loginOut() {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (view != null) view.loginOutFail(desc);
            }

            @Override
            public void onSuccess() {
                if (view != null) view.loginOutSuccess();
            }
        });
    }

    @Override
    public void getCallPriceList() {
        request(api().getLivePricelist(), list -> view.showPriceList(list), ToastUtils::showToast);
    }

    /** anchors/price takes one price: the video call's. */
    @Override
    public void setLivePrice(String voicePrice, String videoPrice) {
        // The member id is read from the stored userId preference rather than passed in by the
        // view.
        request(api().setLivePrice(UserPreferenceUtil.getString("userId", ""), videoPrice), data -> view.setPriceSuccess(), ToastUtils::showToast);
    }
}
