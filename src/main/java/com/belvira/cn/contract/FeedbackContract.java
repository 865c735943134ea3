package com.belvira.cn.contract;

import com.belvira.cn.base.IView;

public class FeedbackContract {

    /**
     * The member id is passed as a String, together with content and contact.
     */
    public interface Presenter{
        /** 提交反馈 */
        void submitFeedback(String mid, String content, String contact);
    }

    public interface View extends IView{
        /** 提交反馈 */
        void feedbackSubmitSuccess();
    }
}
