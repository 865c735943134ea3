package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.WithdrawInfoBean;

public class WithdrawApplyContract {

    public interface View extends IView {

        void showWithdrawInfo(WithdrawInfoBean data);
    }

    public interface Presenter {
        void getAnchorWithdrawInfo(String userId);

        /**
         * The withdrawal amount is passed as a string, together with the account type, account and
         * name.
         */
        void submitWithdraw(String withdrawMoney, String accountType,
                            String account, String name);
    }
}
