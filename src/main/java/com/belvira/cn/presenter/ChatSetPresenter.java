/*
 * Backs the chat settings screen with the same profile, blacklist and follow calls as the chat
 * screen, plus loading report reasons from the dictionary. Each method issues one request, passes
 * results to the view and toasts failures.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BaseBean;
import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.ChatSetContract;
import com.belvira.cn.util.ToastUtils;

import io.reactivex.Observable;

/** The ids come in the order of the ApiService fields, as in ChatPresenter. */
public class ChatSetPresenter extends BasePresenter<ChatSetContract.View> implements ChatSetContract.Presenter {
    /** Dictionary type of system-dict/type for the report reasons. */
    public static final String TYPE_REPORT = "report";

    @Override
    public void getUserInfo(String mid, String targetId) {
        request(api().checkUserInfo(mid, targetId), bean -> view.showUserInfo(bean), ToastUtils::showToast);
    }

    @Override
    public void hasAddBlacklist(String blackMemberId, String operatorId) {
        request(api().hasAddBlacklist(blackMemberId, operatorId), bean -> view.hasAddBlacklist(bean), ToastUtils::showToast);
    }

    @Override
    public void addToBlacklist(String mid, String blackMemberId) {
        request(api().addBlacklist(mid, blackMemberId), o -> view.addToBlacklistSuccess(), ToastUtils::showToast);
    }

    @Override
    public void removeFromBlacklist(String blackId) {
        request(api().removeBlacklist(blackId), o -> view.removeFromBlacklistSuccess(), ToastUtils::showToast);
    }

    @Override
    public void getReportItemList() {
        // The report reasons are the dictionary entries of type report, fetched from the same tag
        // endpoint that other screens call with other types.
        request(api().getTagList(TYPE_REPORT), list -> view.showReportItemList(list), ToastUtils::showToast);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addAttention(String userId, int watchType) {
        // The cast through Observable<?> makes the addAttention answer fit request; its body is
        // not read.
        request((Observable<BaseBean<Object>>) (Observable<?>) api().addAttention(userId, watchType), o -> view.addAttentionSuccess(), ToastUtils::showToast);
    }
}
