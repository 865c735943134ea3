/*
 * Loads pages of favorited voices as VoiceBean lists and can start a video call from them; both
 * call-request variants report through sendVideoCallSuccess.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.VideoCallBean;
import com.belvira.cn.bean.VoiceBean;

import java.util.List;

/**
 * 收藏
 */
public class FavoriteListContract {

    /**
     * The anchor variant needs only the user id.
     */
    public interface Presenter{
        /** 获取收藏空间声音列表 */
        void getFavoriteVoiceList(int page);

        /** 建立通话请求 -- 用户呼叫主播 */
        void sendCallRequestByUser(String userId, String anchorId);

        /** 建立通话请求 -- 主播呼叫用户 */
        void sendCallRequestByAnchor(String userId);
    }

    public interface View extends IView{
        /** 获取收藏空间声音列表 */
        void showFavoriteVoiceList(List<VoiceBean> list);

        /** 发起视频通话成功 */
        void sendVideoCallSuccess(VideoCallBean call);
    }
}
