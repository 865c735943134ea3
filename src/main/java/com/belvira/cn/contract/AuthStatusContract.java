/*
 * A single argument-free presenter request whose result reaches the view as an AuthStatusBean; no
 * failure callback is declared.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.AuthStatusBean;

/**
 * 检测用户是否具有美颜认证资格
 */
public class AuthStatusContract {

    public interface Presenter{
        /** 获取认证信息 */
        void getAuthStatus();
    }

    public interface View extends IView{
        /** 获取认证信息成功 */
        void getAuthStatusSuccess(AuthStatusBean data);
    }
}
