/*
 * Drives the video home feed: pages of videos, liking a video, the chat amount, and following,
 * greeting and calling a member. Most errors become toasts; the feed and the like pass their
 * failures to the view instead.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.activity.MainActivity;
import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.VideoHomeContract;
import com.belvira.cn.util.ToastUtils;

import io.reactivex.Observable;

public class VideoHomePresenter extends BasePresenter<VideoHomeContract.View> implements VideoHomeContract.Presenter {

    @Override
    public void getVideoList(int pageIndex) {
        // The error message is dropped; the view only learns that the page failed.
        request(api().getAllVideoList(pageIndex), list -> view.showVideoList(list), msg -> view.getVideoFail());
    }

    /** likeFlag is that of member-video/like: "1" likes, "0" takes the like back. */
    @Override
    public void starVideo(int videoId, String likeFlag) {
        request(api().starVideo(videoId, likeFlag), data -> view.starSuccess(), msg -> view.starFail(msg));
    }

    @Override
    public void getForChatTotalAmount() {
        request(api().getForChatTotalAmount(), amount -> view.showForChatAmount(amount), ToastUtils::showToast);
    }

    /** memberId is the member to follow (member-favorite/set, op 1); addAttention answers a raw BaseBean. */
    @SuppressWarnings("unchecked")
    @Override
    public void addFavorite(int memberId) {
        // The member id is sent as a string, and the raw cast lets request take the answer
        // whatever its type.
        request((Observable) api().addAttention(String.valueOf(memberId), 1), data -> view.addFavoriteSuccess(), ToastUtils::showToast);
    }

    /** Called as (MID, anchorId), the order of ApiService.greet. */
    @Override
    public void greet(String mid, int anchorId) {
        request(api().greet(mid, anchorId), data -> {
            // The id is recorded only on success, in the same static list that
            // UserInfoPresenter.greet fills.
            MainActivity.greetIdList.add(anchorId);
            view.greetSuccess();
        }, ToastUtils::showToast);
    }

    @Override
    public void sendCallRequestByUser(String userId, String anchorId) {
        request(api().sendVideoChatRequest(userId, anchorId), call -> view.sendVideoCallSuccess(call), ToastUtils::showToast);
    }
}
