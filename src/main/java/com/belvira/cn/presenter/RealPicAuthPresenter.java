/*
 * Submits the camera photo and the avatar for real-person checking, showing loading meanwhile. It
 * always reports a boolean result: true on success, and false after toasting the failure message.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.RealPicAuthContract;
import com.belvira.cn.util.ToastUtils;

public class RealPicAuthPresenter extends BasePresenter<RealPicAuthContract.View> implements RealPicAuthContract.Presenter {

    /** Called as (camera photo URL, avatar URL), the order of ApiService.realPicAuth. */
    @Override
    public void realPicAuth(String authPhotoPath, String photoPath) {
        view.showLoading();
        request(api().realPicAuth(authPhotoPath, photoPath), o -> {
            view.hideLoading();
            view.realAuthResult(true);
        }, msg -> {
            view.hideLoading();
            ToastUtils.showToast(msg);
            view.realAuthResult(false);
        });
    }
}
