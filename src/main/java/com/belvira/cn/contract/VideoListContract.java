/*
 * Manages one user's videos: a list paged by user id, an upload whose fields are all passed as
 * strings, and a delete by int id. Upload reports either the stored VideoBean or a failure
 * message.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.VideoBean;

import java.util.List;

public class VideoListContract {

    public interface View extends IView {
        void showVideoList(List<VideoBean> data);

        void uploadSuccess(VideoBean data);

        void uploadFail(String message);

        void deleteSuccess();
    }

    public interface Presenter {
        void getVideoList(String userId, int pageIndex);

        void uploadVideo(String videoId, String userId, String converId,
                         String url, String tags, String title,
                         String desc, String duration);

        void deleteVideo(int videoId);

    }
}
