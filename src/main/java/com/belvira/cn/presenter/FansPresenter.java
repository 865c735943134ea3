/*
 * Drives the follow and fans lists: it loads pages, follows or unfollows a member from a row and
 * starts video calls. Loading is shown before a page request and hidden on both outcomes.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.FansListContract;
import com.belvira.cn.util.ToastUtils;

import io.reactivex.Observable;

public class FansPresenter extends BasePresenter<FansListContract.View> implements FansListContract.Presenter {

    /** type is the list: "1" the members I follow, "2" my fans. */
    @Override
    public void getFansList(int pageIndex, String type) {
        view.showLoading();
        request(api().getFansList(pageIndex, type), list -> {
            view.hideLoading();
            // A page with zero entries calls noFans, so showFansList only ever receives at least
            // one entry.
            if (list.isEmpty()) view.noFans();
            else view.showFansList(list);
        }, msg -> {
            view.hideLoading();
            ToastUtils.showToast(msg);
        });
    }

    /** op 1 follows, 0 unfollows; the server takes the member id as a String. */
    @Override
    @SuppressWarnings("unchecked")
    public void addWatch(int memberId, int op) {
        // memberId 42 goes out as "42". The raw cast lets the addAttention answer fit request.
        // Follow failures reach the view through addWatchFail instead of a toast.
        request((Observable) api().addAttention(String.valueOf(memberId), op), data -> view.addWatchSuccess(),
                msg -> view.addWatchFail(msg));
    }

    @Override
    public void sendCallRequestByUser(String mid, String anchorId) {
        request(api().sendVideoChatRequest(mid, anchorId), bean -> view.sendVideoCallSuccess(bean), ToastUtils::showToast);
    }

    @Override
    public void sendCallRequestByAnchor(String memberId) {
        request(api().sendVideoChatRequest(memberId), bean -> view.sendVideoCallSuccess(bean), ToastUtils::showToast);
    }
}
