/*
 * Saves a login's member fields to the "user" preferences and judges logged-in state from them.
 */
package com.belvira.cn.util;

import android.text.TextUtils;

import com.belvira.cn.bean.LoginInfoBean;

/** Stores the member a login returns; a stored member and token count as logged in. */
public class UserInfoUtils {

    /**
     * A missing key reads as "", so after UserPreferenceUtil.clear() this returns false.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(UserPreferenceUtil.getString("userId", ""))
                && !TextUtils.isEmpty(UserPreferenceUtil.getString("token", ""));
    }

    /**
     * Each field goes in with its own apply(); isLogin can read userId and token right after,
     * since apply updates memory first. A null id or token removes that key, leaving isLogin
     * false.
     */
    public static void saveUserInfo(LoginInfoBean bean) {
        UserPreferenceUtil.putString("userId", bean.getId());
        UserPreferenceUtil.putString("token", bean.getToken());
        UserPreferenceUtil.putString("user_sig", bean.getUserSig());
        UserPreferenceUtil.putString("user_type", bean.getUserType());
        UserPreferenceUtil.putString("nickName", bean.getNickname());
        UserPreferenceUtil.putString("userAvatar", bean.getPhoto());
        UserPreferenceUtil.putBoolean("isVip", bean.isVip());
    }
}
