/*
 * Backs the profile screen: loads user info and tags by type, updates profile fields, reads beauty
 * authentication status and applies for information authentication.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.BeautyAuthStatusBean;
import com.belvira.cn.bean.TagBean;
import com.belvira.cn.bean.UserInfoBean;

import java.util.HashMap;
import java.util.List;

/**
 * 个人信息契约
 */
public class PersonalInfoContract {

    /**
     * updateUserInfo and applyAuth both take free-form String maps, so the caller decides the
     * field names.
     */
    public interface Presenter {
        /** 获取个人信息 */
        void getUserInfo(String mid, String targetId);

        /** 获取标签 */
        void getTagList(String tagType);

        /** 更新用户信息 */
        void updateUserInfo(HashMap<String, String> maps);

        /** 获取美颜认证状态 */
        void getBeautyAuthStatus();

        /** 申请信息认证 */
        void applyAuth(HashMap<String, String> maps);

    }

    /**
     * updateAvatarSuccess is the only callback for an update and carries no data.
     */
    public interface View extends IView {
        /** 获取个人信息成功 */
        void getUserInfoSuccess(UserInfoBean userInfo);

        /** 获取标签成功 */
        void getTagSuccess(List<TagBean> list);

        /** 更新头像成功 */
        void updateAvatarSuccess();

        /** 显示美颜认证状态 */
        void showBeautyAuthStatus(BeautyAuthStatusBean status);

        /** 申请信息认证成功 */
        void applyInfoAuthSuccess();
    }
}
