/*
 * An argument-free request loads the grade introduction, shown from a list of GradeIntroduceBean;
 * no failure callback is declared.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.GradeIntroduceBean;

import java.util.List;

/**
 * 等级介绍页契约
 */
public class GradeIntroduceContract {

    public interface Presenter{
        /** 获取等级介绍 */
        void getGradeIntroduce();
    }

    public interface View extends IView{
        /** 显示等级介绍 */
        void showGradeIntroduce(List<GradeIntroduceBean> list);
    }
}
