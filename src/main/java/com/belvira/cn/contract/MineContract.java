package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.UserInfoBean;

/**
 * 我的契约类
 */
public class MineContract {

    /**
     * It takes the login user id and the target user id as Strings.
     */
    public interface Presenter {
        /**
         * 获取用户信息
         * @param mid 登录用户ID
         * @param targetId 目标用户ID
         */
        void getUserInfo(String mid, String targetId);
    }

    /**
     * The result arrives as a UserInfoBean; there is no failure callback.
     */
    public interface View extends IView{
        /**
         * 获取用户信息
         * @param data
         */
        void getUserInfoSuccess(UserInfoBean data);
    }

}
