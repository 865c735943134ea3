package com.belvira.cn.contract;

import com.belvira.cn.base.IView;

public class FeedbackContract {

    /**
     * type is passed as a String, together with content and contact.
     */
    public interface Presenter{
        /** 提交反馈 */
        void submitFeedback(String content, String contact, String type);
    }

    public interface View extends IView{
        /** 提交反馈 */
        void feedbackSubmitSuccess();
    }
}
