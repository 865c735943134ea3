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

    /** cvId is the call type that ApiService sends as "type". */
    @Override
    public void sendForChatRequest(String userId, String cvId) {
        view.showLoading();
        request(api().sendForChatRequest(userId, cvId), call -> {
            view.hideLoading();
            view.sendForChatRequestSuccess(call);
        }, msg -> {
            view.hideLoading();
            ToastUtils.showToast(msg);
        });
    }
}
