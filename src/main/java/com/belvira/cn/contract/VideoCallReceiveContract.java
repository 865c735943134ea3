/*
 * Answers an incoming video call by room id. The user side and the anchor side can each agree or
 * refuse, and the anchor side also passes an anchor id. Agreeing reports a VideoCallAgreeBean;
 * refusing reports success with no data.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.VideoCallAgreeBean;

public class VideoCallReceiveContract {

    public interface View extends IView {

        void agreeVideoCallSuccess(VideoCallAgreeBean bean);

        void refuseVideoCallSuccess();

    }

    public interface Presenter {

        void agreeVideoCallByUser(String roomId);

        void refuseVideoCallByUser(String roomId);

        void agreeVideoCallByAnchor(String anchorId, String roomId);

        void refuseVideoCallByAnchor(String anchorId, String roomId);
    }
}
