/*
 * Serves the one-to-one chat screen: it loads the peer's profile, gifts and topics, manages
 * blacklist and follow state, sends gifts and starts video calls. Every method is a single request
 * whose success handler forwards the result to the matching view callback. Every failure message
 * is toasted, so the view never hears of errors.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BaseBean;
import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.ChatContract;
import com.belvira.cn.util.ToastUtils;

import io.reactivex.Observable;

/** The callers pass their ids in the order of the ApiService fields. */
public class ChatPresenter extends BasePresenter<ChatContract.View> implements ChatContract.Presenter {
    /** A gift outside a call: one unit, no room. */
    private static final int GIFT_NUMBER = 1;
    private static final int NO_ROOM = 0;
    private static final String GIFT_TYPE = "1";

    /** (me, the peer) */
    @Override
    public void getUserInfo(String mid, String targetId) {
        request(api().checkUserInfo(mid, targetId), bean -> view.showUserInfo(bean), ToastUtils::showToast);
    }

    @Override
    public void getGiftList() {
        request(api().getGiftList(), list -> view.showGiftList(list), ToastUtils::showToast);
    }

    @Override
    public void getChatTopicList() {
        request(api().getChatTopic(), list -> view.showTopicList(list), ToastUtils::showToast);
    }

    /** (the peer, me) */
    @Override
    public void hasAddBlacklist(String blackMemberId, String operatorId) {
        request(api().hasAddBlacklist(blackMemberId, operatorId), bean -> view.hasAddBlacklist(bean), ToastUtils::showToast);
    }

    /** (me, the peer) */
    @Override
    public void addToBlacklist(String mid, String blackMemberId) {
        request(api().addBlacklist(mid, blackMemberId), o -> view.addToBlacklistSuccess(), ToastUtils::showToast);
    }

    /** the peer's member id */
    @Override
    public void removeFromBlacklist(String blackId) {
        request(api().removeBlacklist(blackId), o -> view.removeFromBlacklistSuccess(), ToastUtils::showToast);
    }

    /** (the peer, 1 follow / 0 unfollow) */
    @Override
    @SuppressWarnings("unchecked")
    public void addAttention(String userId, int watchType) {
        // The double cast, first to Observable<?> and then to Observable<BaseBean<Object>>, lets
        // the call compile against request. The answer is unused and only addAttentionSuccess
        // fires.
        request((Observable<BaseBean<Object>>) (Observable<?>) api().addAttention(userId, watchType), o -> view.addAttentionSuccess(), ToastUtils::showToast);
    }

    @Override
    public void sendGift(String userId, String anchorId, int giftId) {
        // Sends one unit of giftId from userId to anchorId with the fixed out-of-call values, and
        // the server's answer goes to sendGiftSuccess. For example, giftId 5 sends (userId,
        // anchorId, 5, 1, 0, "1").
        request(api().sendGift(userId, anchorId, giftId, GIFT_NUMBER, NO_ROOM, GIFT_TYPE), bean -> view.sendGiftSuccess(bean), ToastUtils::showToast);
    }

    @Override
    public void sendCallRequestByUser(String userId, String anchorId) {
        request(api().sendVideoChatRequest(userId, anchorId), bean -> view.sendVideoCallSuccess(bean), ToastUtils::showToast);
    }

    @Override
    public void sendCallRequestByAnchor(String userId) {
        // The user-side call sends both ids, while this anchor-side overload sends only the user's
        // id; both report through sendVideoCallSuccess.
        request(api().sendVideoChatRequest(userId), bean -> view.sendVideoCallSuccess(bean), ToastUtils::showToast);
    }
}
