/*
 * Submits one step of the anchor application and tells the view when it succeeds, with the loading
 * state shown meanwhile.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.VerifyUploadContract;
import com.belvira.cn.util.ToastUtils;

import java.util.HashMap;

import io.reactivex.Observable;

public class VerifyUploadPresenter extends BasePresenter<VerifyUploadContract.View>
        implements VerifyUploadContract.Presenter {

    /** One step of the anchor application (member/apply); the params carry its submitStep. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void submitAuth(HashMap<String, String> params) {
        view.showLoading();
        // The raw cast lets request take applyAuth's answer whatever its type; hideLoading follows
        // on both outcomes, so the loading state always ends.
        request((Observable) api().applyAuth(params), o -> {
            view.hideLoading();
            view.submitSuccess();
        }, msg -> {
            view.hideLoading();
            ToastUtils.showToast(msg);
        });
    }
}
