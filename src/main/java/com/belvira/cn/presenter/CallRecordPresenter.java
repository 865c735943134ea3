/*
 * Loads pages of call records and lets the user call back the other party. The two call methods
 * differ only in whether an anchor id is sent, and both end in sendVideoCallSuccess with the
 * server's answer.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.CallRecordContract;
import com.belvira.cn.util.ToastUtils;

/** The list, and calling back the other party of a record. */
public class CallRecordPresenter extends BasePresenter<CallRecordContract.View> implements CallRecordContract.Presenter {

    @Override
    public void getCallRecordList(int page) {
        // hideLoading runs on both paths, so whatever loading indicator the view put up is
        // dismissed whichever way the call ends.
        request(api().getCallRecordlist(page), list -> {
            view.hideLoading();
            view.showCallRecordSuccess(list);
        }, msg -> {
            view.hideLoading();
            ToastUtils.showToast(msg);
        });
    }

    @Override
    public void sendCallRequestByUser(String userId, String anchorId) {
        request(api().sendVideoChatRequest(userId, anchorId), call -> view.sendVideoCallSuccess(call), ToastUtils::showToast);
    }

    @Override
    public void sendCallRequestByAnchor(String userId) {
        request(api().sendVideoChatRequest(userId), call -> view.sendVideoCallSuccess(call), ToastUtils::showToast);
    }
}
