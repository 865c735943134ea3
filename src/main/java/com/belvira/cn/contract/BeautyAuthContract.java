/*
 * Lets a page read beauty authentication status and apply for it; the status comes back as a
 * BeautyAuthStatusBean.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.BeautyAuthStatusBean;

/**
 * 申请美颜认证
 */
public class BeautyAuthContract {

    public interface Presenter{
        /** 获取美颜认证状态 */
        void getBeautyAuthStatus();
        /** 申请美颜认证 */
        void applyBeautyAuth();
    }

    /**
     * applySuccess carries no data.
     */
    public interface View extends IView{
        /** 获取美颜认证状态成功 */
        void showBeautyAuthStatus(BeautyAuthStatusBean status);
        /** 申请美颜认证成功 */
        void applySuccess();
    }
}
