package com.belvira.cn.contract;

import com.belvira.cn.base.IView;

/**
 * 举报用户
 */
public class ReportContract {

    /**
     * images is a single String, not a list.
     */
    public interface Presenter{
        /** 提交举报 */
        void reportUser(String userId, String reportId, String reason, String remark, String images);
    }

    public interface View extends IView{
        /** 提交举报成功 */
        void reportSuccess();
    }
}
