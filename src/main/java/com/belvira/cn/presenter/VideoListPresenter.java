/*
 * Manages one member's videos: it lists them by page, publishes an uploaded video and deletes one,
 * passing results to the view.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.VideoListContract;
import com.belvira.cn.util.ToastUtils;

import io.reactivex.Observable;

public class VideoListPresenter extends BasePresenter<VideoListContract.View> implements VideoListContract.Presenter {

    @Override
    public void getVideoList(String memberId, int pageIndex) {
        request(api().getVideoList(memberId, pageIndex), list -> view.showVideoList(list), ToastUtils::showToast);
    }

    /** The release form takes the member, the video's url, its cover and the text; the other values have no field there. */
    @Override
    public void uploadVideo(String videoId, String userId, String converId, String url, String tags, String title,
                            String desc, String duration) {
        // Arguments go as member, url, cover and text, which is not this method's parameter order;
        // the four nulls fill the call's remaining slots.
        request(api().uploadVideo(userId, url, converId, desc, null, null, null, null),
                bean -> view.uploadSuccess(bean), msg -> view.uploadFail(msg));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void deleteVideo(int videoId) {
        // The raw cast lets request take the delete answer whatever its type; only success is
        // passed on.
        request((Observable) api().deleteVideo(videoId), data -> view.deleteSuccess(), ToastUtils::showToast);
    }
}
