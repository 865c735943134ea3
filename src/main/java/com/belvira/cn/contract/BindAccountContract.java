/*
 * The argument-free bindAccount request reports success with the bound account as a
 * WithdrawInfoBean; no failure callback is declared.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.WithdrawInfoBean;

public class BindAccountContract {

    public interface Presenter{
        /** 绑定账户信息 */
        void bindAccount();
    }

    public interface View extends IView{
        /** 绑定账户信息成功 */
        void bindAccountSuccess(WithdrawInfoBean account);
    }
}
