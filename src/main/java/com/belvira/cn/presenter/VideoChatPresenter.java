package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.VideoChatContract;
import com.belvira.cn.util.ToastUtils;

/** A call in progress: gifts, the minute checks, and hanging up (the side that closes the room says which it is). */
public class VideoChatPresenter extends BasePresenter<VideoChatContract.View> implements VideoChatContract.Preseneter {
    /** The server's code for too few coins. */
    private static final int COIN_LACK = 1001;
    /** A gift goes as in the chat: no room, type 1. */
    private static final int NO_ROOM = 0;
    private static final String GIFT_TYPE = "1";

    @Override
    public void getGiftList() {
        request(api().getGiftList(), list -> view.showGiftList(list), ToastUtils::showToast);
    }

    @Override
    public void sendGift(String accountId, String receiveUserId, int giftId, int giftCount) {
        request(api().sendGift(accountId, receiveUserId, giftId, giftCount, NO_ROOM, GIFT_TYPE),
                result -> view.sendGiftSuccess(result), ToastUtils::showToast);
    }

    @Override
    public void closeLiveRoomByUser(int roomId) {
        request(api().closeLiveRoomByUser(roomId), o -> view.closeRoomSuccess(), ToastUtils::showToast);
    }

    @Override
    public void closeLiveRoomByAnchor(int roomId) {
        request(api().closeLiveRoomByAnchor(roomId), o -> view.closeRoomSuccess(), ToastUtils::showToast);
    }

    @Override
    public void anchorOnlineVerify(int roomId) {
        request(api().anchorOnlineVerify(roomId), o -> {
        }, ToastUtils::showToast);
    }

    /** The member's minute check: COIN_LACK says my coins can't pay the next minute. */
    @Override
    public void userOnlineVerify(int roomId) {
        boolean[] coinLack = new boolean[1];
        request(api().userOnlineVerify(roomId).doOnNext(bean -> coinLack[0] = bean.getCode() == COIN_LACK), o -> {
        }, msg -> {
            if (coinLack[0]) {
                view.noCoin();
            } else {
                ToastUtils.showToast(msg);
            }
        });
    }
}
