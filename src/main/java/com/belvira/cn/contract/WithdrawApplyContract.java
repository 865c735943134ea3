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
         * The withdrawal amount is passed as a string, together with the member id, the Alipay account
         * and the real name.
         */
        void submitWithdraw(String memberId, String amount,
                            String alipay, String realName);
    }
}
