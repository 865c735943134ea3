/*
 * Sends my answer to an incoming call: agreeing passes the server's answer to the view, and
 * refusing only tells it the refusal went through.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.VideoCallReceiveContract;
import com.belvira.cn.util.ToastUtils;

/** Answers a call offered to me, by (me, the caller). */
public class VideoCallReceivePresenter extends BasePresenter<VideoCallReceiveContract.View> {

    public void agreeVideoCallByAnchor(String mid, String memberId) {
        request(api().agreeVideoChat(mid, memberId), bean -> view.agreeVideoCallSuccess(bean), ToastUtils::showToast);
    }

    public void refuseVideoCallByAnchor(String mid, String memberId) {
        // An error from either call shows as a toast and leaves the view uncalled.
        request(api().refuseVideoChatByAnchor(mid, memberId), o -> view.refuseVideoCallSuccess(), ToastUtils::showToast);
    }
}
