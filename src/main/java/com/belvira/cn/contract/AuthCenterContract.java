/*
 * Pairs an argument-free presenter for fetching and checking beauty authentication with a view
 * that receives each result.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.AuthStatusBean;
import com.belvira.cn.bean.BeautyAuthStatusBean;

/**
 * 认证中心获取美颜认证状态和检测
 */
public class AuthCenterContract {
    public interface Presenter{
        /** 获取美颜认证状态 */
        void getBeautyAuthStatus();

        /** 检测美颜认证条件 */
        void checkBeautyAuthCondition();
    }

    /**
     * The status arrives as an AuthStatusBean, while the condition check returns a
     * BeautyAuthStatusBean.
     */
    public interface View extends IView{
        /** 获取美颜认证状态成功 */
        void showBeautyAuthStatus(AuthStatusBean status);

        /** 检测认证条件成功 */
        void checkBeautyAuthConditionCallBack(BeautyAuthStatusBean status);
    }
}
