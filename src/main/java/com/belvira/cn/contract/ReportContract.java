package com.belvira.cn.contract;

import com.belvira.cn.base.IView;

/**
 * 举报用户
 */
public class ReportContract {

    /**
     * type is the reason picked, a single String.
     */
    public interface Presenter{
        /** 提交举报 */
        void reportUser(String userId, String reportId, String mobile, String reason, String type);
    }

    public interface View extends IView{
        /** 提交举报成功 */
        void reportSuccess();
    }
}
