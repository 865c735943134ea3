/*
 * Submits an authentication photo and a second photo by file path; the view gets a single boolean
 * result.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;

/**
 * 实名认证契约
 */
public class RealPicAuthContract {

    public interface Presenter{
        /** 提交实名认证请求 */
        void realPicAuth(String authPhotoPath, String photoPath);
    }

    public interface View extends IView{
        /** 提交实名认证返回 */
        void realAuthResult(boolean success);
    }
}
