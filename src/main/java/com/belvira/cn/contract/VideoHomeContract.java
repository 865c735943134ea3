/*
 * Feed of short videos paged by index. It also covers liking a video with a string flag, adding a
 * favorite by member id, greeting an anchor, the chat amount total, and a call request from a user
 * to an anchor. Liking has both a success and a failure callback. Because this is declared as an
 * interface, its nested View and Presenter are implicitly public and static.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.ForChatAmountBean;
import com.belvira.cn.bean.TiktokVideoBean;
import com.belvira.cn.bean.VideoCallBean;

import java.util.List;

public interface VideoHomeContract {

    interface View extends IView {

        void showVideoList(List<TiktokVideoBean> data);

        void starSuccess();

        void starFail(String errorMessage);

        void getVideoFail();

        void addFavoriteSuccess();

        void showForChatAmount(ForChatAmountBean data);

        void greetSuccess();

        void sendVideoCallSuccess(VideoCallBean data);
    }

    interface Presenter {

        void getVideoList(int pageIndex);

        void starVideo(int videoId, String likeFlag);

        void getForChatTotalAmount();

        void addFavorite(int memberId);

        void greet(String mid, int anchorId);

        void sendCallRequestByUser(String userId, String anchorId);
    }
}
