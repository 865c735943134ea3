package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.VideoCallContract;

import io.reactivex.schedulers.Schedulers;

/**
 * Withdraws my call request. The screen closes at once, so the request is not tied to it: it
 * goes on after the screen has gone.
 */
public class VideoCallPresenter extends BasePresenter<VideoCallContract.View> {

    /** (me, the member called) */
    public void cancelVideoCallByUser(String mid, String anchorId) {
        api().cancelVideoCallByUser(mid, anchorId).subscribeOn(Schedulers.io()).subscribe(bean -> {
        }, error -> {
        });
    }
}
