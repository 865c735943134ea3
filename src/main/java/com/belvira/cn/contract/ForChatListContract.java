package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.ForChatUserBean;
import com.belvira.cn.bean.VideoCallBean;

import java.util.List;

public class ForChatListContract {

    /**
     * sendForChatRequest takes a call type rather than an anchorId.
     */
    public interface Presenter{
        /** 获取即时聊天列表 */
        void getForChatList(int page);

        /** 建立通话请求 -- 用户呼叫主播 */
        void sendForChatRequest(String userId, String type);
    }

    /**
     * Its success returns a VideoCallBean, the same type other call requests return.
     */
    public interface View extends IView{
        /** 获取即时聊天列表 */
        void showForChatList(List<ForChatUserBean> list);

        /** 建立通话请求成功 */
        void sendForChatRequestSuccess(VideoCallBean call);
    }
}
