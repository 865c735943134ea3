/*
 * Fetches grade info for a user id and delivers it to the view as one GradeInfoBean.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.GradeInfoBean;

/**
 * 我的等级契约
 */
public class MyGradeContract {

    public interface Presenter{
        /** 获取等级信息 */
        void getGradeInfo(String userId);
    }

    public interface View extends IView{
        /** 显示等级信息 */
        void showGrade(GradeInfoBean grade);
    }
}
