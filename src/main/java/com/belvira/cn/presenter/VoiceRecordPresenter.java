package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.VoiceRecordContract;
import com.belvira.cn.util.ToastUtils;

import java.util.HashMap;

import io.reactivex.Observable;

public class VoiceRecordPresenter extends BasePresenter<VoiceRecordContract.View> implements VoiceRecordContract.Presenter {
    /** Dictionary type of the texts offered for reading a voice signature. */
    public static final String TYPE_VOICE_SIGNATURE = "voiceSignature";

    @Override
    public void getVoiceRecordInfo() {
        request(api().getVoiceRecordInfo(), list -> view.showVoiceRecordInfo(list), ToastUtils::showToast);
    }

    @Override
    public void getVoiceSignatureSampleList() {
        request(api().getTagList(TYPE_VOICE_SIGNATURE), list -> view.showVoiceSignatureSampleList(list), ToastUtils::showToast);
    }

    /** The signature is a profile field: voiceSignature and voiceSignatureDuration go through member/update. */
    @Override
    @SuppressWarnings("unchecked")
    public void releaseVoiceSignature(HashMap<String, String> params) {
        request((Observable) api().updateUserInfo(params), data -> view.releaseSuccess(), ToastUtils::showToast);
    }

    /** Called as (duration, filePath, userType, voiceInfoId), the order of ApiService.releaseVoice. */
    @Override
    public void releaseVoice(int duration, String filePath, String userType, int voiceInfoId) {
        request(api().releaseVoice(duration, filePath, userType, voiceInfoId), data -> view.releaseSuccess(), ToastUtils::showToast);
    }

    @Override
    public void verifyReleaseLimit() {
        request(api().verifyVoiceReleaseLimit(), bean -> view.getReleaseLimitStatus(bean), ToastUtils::showToast);
    }
}
