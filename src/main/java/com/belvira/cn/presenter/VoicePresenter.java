/*
 * Handles the voice feed's requests: pages of voices, liking a voice, reporting a browse and
 * greeting a voice's owner.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.R;
import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.VoiceContract;
import com.belvira.cn.util.ToastUtils;

public class VoicePresenter extends BasePresenter<VoiceContract.View> implements VoiceContract.Presenter {
    /** likeFlag of voice/like for a like. */
    private static final int LIKE = 1;

    @Override
    public void getVoiceList(int pageIndex) {
        request(api().getVoiceList(pageIndex), list -> view.getVoiceListSuccess(list), msg -> view.getVoiceFail());
    }

    @Override
    public void setVoiceLike(int voiceId) {
        // The request always sends LIKE, and success shows nothing.
        request(api().setVoiceLike(voiceId, LIKE), data -> { }, ToastUtils::showToast);
    }

    @Override
    public void browseVoice(int voiceId) {
        // Both outcomes are ignored, so a failed browse report never reaches the user.
        request(api().browseVoice(voiceId), data -> { }, msg -> { });
    }

    @Override
    public void sendVoiceGreet(int userId) {
        // On success the toast text comes from a string resource rather than the server.
        request(api().sendVoiceGreet(userId), data -> ToastUtils.showToast(R.string.greet_success), ToastUtils::showToast);
    }
}
