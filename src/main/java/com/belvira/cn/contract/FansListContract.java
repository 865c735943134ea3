/*
 * Loads fan list pages by index and type, follows a user and starts a video call in either
 * direction; an empty result has its own noFans callback.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.FansBean;
import com.belvira.cn.bean.VideoCallBean;

import java.util.List;

/**
 * 粉丝列表
 */
public class FansListContract {

    /**
     * addWatch identifies the target by an int id, unlike the String ids used for call requests.
     */
    public interface Presenter{
        /** 获取粉丝列表 */
        void getFansList(int pageIndex, String type);

        /** 添加关注 */
        void addWatch(int watchId, int watchType);

        /** 建立通话请求 -- 用户呼叫主播 */
        void sendCallRequestByUser(String userId, String anchorId);

        /** 建立通话请求 -- 主播呼叫用户 */
        void sendCallRequestByAnchor(String userId);
    }

    public interface View extends IView{
        /** 获取粉丝列表成功 */
        void showFansList(List<FansBean> list);

        /** 发起视频通话成功 */
        void sendVideoCallSuccess(VideoCallBean call);

        /** 添加关注成功 */
        void addWatchSuccess();

        /** 添加关注失败 */
        void addWatchFail(String msg);

        /** 无粉丝 */
        void noFans();
    }
}
