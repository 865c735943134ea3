/*
 * Loads pages of favorite voice entries with a loading indicator that is hidden whichever way the
 * request ends. It also starts video calls, either with both ids or, from the anchor side, with
 * only the member id.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.FavoriteListContract;
import com.belvira.cn.util.ToastUtils;

public class FavoriteListPresenter extends BasePresenter<FavoriteListContract.View> implements FavoriteListContract.Presenter {

    @Override
    public void getFavoriteVoiceList(int pageIndex) {
        view.showLoading();
        request(api().getFavoriteVoiceList(pageIndex), list -> {
            view.hideLoading();
            view.showFavoriteVoiceList(list);
        }, msg -> {
            view.hideLoading();
            ToastUtils.showToast(msg);
        });
    }

    @Override
    public void sendCallRequestByUser(String mid, String anchorId) {
        request(api().sendVideoChatRequest(mid, anchorId), bean -> view.sendVideoCallSuccess(bean), ToastUtils::showToast);
    }

    @Override
    public void sendCallRequestByAnchor(String memberId) {
        // Both call methods report to sendVideoCallSuccess and toast their failures.
        request(api().sendVideoChatRequest(memberId), bean -> view.sendVideoCallSuccess(bean), ToastUtils::showToast);
    }
}
