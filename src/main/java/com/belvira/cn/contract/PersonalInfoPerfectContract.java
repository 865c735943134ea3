package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.LoginInfoBean;

/**
 * 个人信息完善页契约
 */
public class PersonalInfoPerfectContract {

    /**
     * All fields, including birthday and sex, are passed as Strings.
     */
    public interface Presenter{
        /** 提交个人信息 */
        void commitPersonalInfo(String nickname, String birthday, String sex, String hobbies);
    }

    /**
     * Success returns a LoginInfoBean.
     */
    public interface View extends IView{
        /** 提交个人信息成功 */
        void commitSuccess(LoginInfoBean data);

        /** 提交个人信息失败 */
        void commitFail(String msg);
    }
}
