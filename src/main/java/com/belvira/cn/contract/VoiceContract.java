/*
 * Paged voice feed plus like, browse and greet actions keyed by int ids. The view only hears that
 * the list loaded or that loading failed.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.VoiceBean;

import java.util.List;

public class VoiceContract {

    public interface View extends IView {
        void getVoiceListSuccess(List<VoiceBean> data);

        void getVoiceFail();
    }

    public interface Presenter {

        void getVoiceList(int pageIndex);

        void setVoiceLike(int voiceId);

        void browseVoice(int voiceId);

        void sendVoiceGreet(int userId);
    }

}
