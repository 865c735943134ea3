/*
 * One argument-free request loads the medal list, which the view receives as a list of
 * EncourageBean.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.EncourageBean;

import java.util.List;

/**
 * 我的勋章
 */
public class EncourageContract {

    public interface Presenter{
        /** 获取勋章找到列表 */
        void getEncourageList();
    }

    public interface View extends IView{
        /** 获取勋章找到列表成功 */
        void showEncourageList(List<EncourageBean> list);
    }
}
