/*
 * Contract for an in-call screen. It covers the gift list, sending a gift from one account to a
 * receiver with an int gift id and count, and closing a live room or checking online state for
 * user or anchor, each keyed by an int room id. Besides the gift callbacks, the view has
 * closeRoomSuccess and a separate noCoin callback.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.GiftBean;
import com.belvira.cn.bean.GiftSendResultBean;

import java.util.List;

public class VideoChatContract {

    public interface View extends IView {
        void showGiftList(List<GiftBean> data);

        void sendGiftSuccess(GiftSendResultBean data);

        void closeRoomSuccess();

        void noCoin();

    }

    public interface Preseneter {
        void getGiftList();

        void sendGift(String accountId, String receiveUserId, int giftId, int giftCount);

        void closeLiveRoomByUser(int roomId);

        void closeLiveRoomByAnchor(int roomId);

        void anchorOnlineVerify(int roomId);

        void userOnlineVerify(int roomId);
    }
}
