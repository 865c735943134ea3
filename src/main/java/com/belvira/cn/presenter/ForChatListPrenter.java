/*
 * Loads pages of chat requests and sends a new request to a member with a given type, forwarding
 * answers to the view and toasting failures.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.ForChatListContract;
import com.belvira.cn.util.ToastUtils;

public class ForChatListPrenter extends BasePresenter<ForChatListContract.View> implements ForChatListContract.Presenter {

    @Override
    public void getForChatList(int page) {
        request(api().getForChatList(page), list -> {
            view.hideLoading();
            view.showForChatList(list);
        }, msg -> {
            view.hideLoading();
            ToastUtils.showToast(msg);
        });
    }

    @Override
    public void sendForChatRequest(String userId, String type) {
        // Only the send shows a loading indicator here; both requests hide it on success and on
        // failure.
        view.showLoading();
        request(api().sendForChatRequest(userId, type), call -> {
            view.hideLoading();
            view.sendForChatRequestSuccess(call);
        }, msg -> {
            view.hideLoading();
            ToastUtils.showToast(msg);
        });
    }
}
