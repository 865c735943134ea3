/*
 * Cancels a video call by room, from the user side with an anchor id too, or from the anchor side.
 * The view declares no callbacks.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;

public class VideoCallContract {

    public interface View extends IView {
    }

    public interface Presenter {

        void cancelVideoCallByUser(String anchorId,String roomId);

        void cancelVideoCallByAnchor(String roomId);

    }
}
