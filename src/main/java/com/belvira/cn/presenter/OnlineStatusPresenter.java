/*
 * Lists the online moods from the dictionary and sets the member's chosen mood.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.OnlineStatusContract;
import com.belvira.cn.util.ToastUtils;

public class OnlineStatusPresenter extends BasePresenter<OnlineStatusContract.View> implements OnlineStatusContract.Presenter {
    /** Dictionary type of the online moods. */
    public static final String TYPE_ONLINE_MOOD = "onlineMood";

    @Override
    public void getOnlineStatusList() {
        request(api().getTagList(TYPE_ONLINE_MOOD), list -> view.showOnlineList(list), ToastUtils::showToast);
    }

    @Override
    public void setOnlineMood(String moodId) {
        // Setting a mood has no success callback: the view gets no confirmation, only a toast if
        // the call fails.
        request(api().setOnlineMood(moodId), data -> { }, ToastUtils::showToast);
    }
}
