/*
 * Recording and release of voice content. It fetches record info and signature samples, and
 * releases a voice signature from a string map or a voice from its duration, file path, user type
 * and info id. It also checks a release limit, and the view receives a VoiceReleaseLimitBean
 * through getReleaseLimitStatus.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.TagBean;
import com.belvira.cn.bean.VoiceRecordInfoBean;
import com.belvira.cn.bean.VoiceReleaseLimitBean;

import java.util.HashMap;
import java.util.List;

public class VoiceRecordContract {

    public interface View extends IView {
        void showVoiceRecordInfo(List<VoiceRecordInfoBean> data);

        void showVoiceSignatureSampleList(List<TagBean> data);

        void releaseSuccess();

        void getReleaseLimitStatus(VoiceReleaseLimitBean voiceReleaseLimitBean);
    }

    public interface Presenter {
        void getVoiceRecordInfo();

        void getVoiceSignatureSampleList();

        void releaseVoiceSignature(HashMap<String, String> params);

        void releaseVoice(int duration, String filePath, String userType, int voiceInfoId);

        void verifyReleaseLimit();
    }
}
