/*
 * Defines a withdrawal record list paged by account id; results arrive as WithdrawRecordBean items
 * through showWithdrawList.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.WithdrawRecordBean;

import java.util.List;

public class WithdrawContract {

    public interface View extends IView {
        void showWithdrawList(List<WithdrawRecordBean> data);
    }

    public interface Presenter {
        void getWithdrawList(String accountId, int pageIndex);
    }

}
