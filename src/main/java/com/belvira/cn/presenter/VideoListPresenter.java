package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.VideoListContract;
import com.belvira.cn.util.ToastUtils;

/** Only the list is asked for: nothing in the app uploads or deletes a video. */
public class VideoListPresenter extends BasePresenter<VideoListContract.View> {

    public void getVideoList(String memberId, int pageIndex) {
        request(api().getVideoList(memberId, pageIndex), list -> view.showVideoList(list), ToastUtils::showToast);
    }
}
