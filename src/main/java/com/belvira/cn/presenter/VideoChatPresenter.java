package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.VideoChatContract;
import com.belvira.cn.util.ToastUtils;

/** Hangs up: the side that closes the room says which it is. */
public class VideoChatPresenter extends BasePresenter<VideoChatContract.View> {

    public void closeLiveRoomByUser(int roomId) {
        request(api().closeLiveRoomByUser(roomId), o -> view.closeRoomSuccess(), ToastUtils::showToast);
    }

    public void closeLiveRoomByAnchor(int roomId) {
        request(api().closeLiveRoomByAnchor(roomId), o -> view.closeRoomSuccess(), ToastUtils::showToast);
    }
}
