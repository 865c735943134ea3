/*
 * Sends the feedback text and contact for the given member id in one request. The view is only
 * told it succeeded, and a failure message is toasted.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.FeedbackContract;
import com.belvira.cn.util.ToastUtils;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

    /** Called as (MID, content, contact), the order of ApiService.submitFeedback. */
    @Override
    public void submitFeedback(String mid, String content, String contact) {
        request(api().submitFeedback(mid, content, contact), data -> view.feedbackSubmitSuccess(), ToastUtils::showToast);
    }
}
