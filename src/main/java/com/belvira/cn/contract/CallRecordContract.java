/*
 * Loads pages of call records and starts a video call in either direction; both call-request
 * variants report through sendVideoCallSuccess with a VideoCallBean.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.CallRecordBean;
import com.belvira.cn.bean.VideoCallBean;

import java.util.List;

/**
 * 通话记录契约
 */
public class CallRecordContract {

    /**
     * The anchor variant needs only the user id.
     */
    public interface Presenter{
        /** 获取通话记录 */
        void getCallRecordList(int page);

        /** 建立通话请求 -- 用户呼叫主播 */
        void sendCallRequestByUser(String userId, String anchorId);

        /** 建立通话请求 -- 主播呼叫用户 */
        void sendCallRequestByAnchor(String userId);
    }

    public interface View extends IView{
        /** 获取通话记录成功 */
        void showCallRecordSuccess(List<CallRecordBean> list);

        /** 发起视频通话成功 */
        void sendVideoCallSuccess(VideoCallBean call);
    }
}
