package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.WithdrawApplyContract;
import com.belvira.cn.util.ToastUtils;

public class WithdrawApplyPresenter extends BasePresenter<WithdrawApplyContract.View>
        implements WithdrawApplyContract.Presenter {

    @Override
    public void getAnchorWithdrawInfo(String userId) {
        request(api().getAnchorWithdrawInfo(userId), info -> view.showWithdrawInfo(info), ToastUtils::showToast);
    }

    /**
     * Called as (memberId, amount, alipay, realName), the order of ApiService.submitWithdraw. The
     * view has no callback for it: the answer is a toast, and a success reloads the account info.
     */
    @Override
    public void submitWithdraw(String memberId, String amount, String alipay, String realName) {
        request(api().submitWithdraw(memberId, amount, alipay, realName), o -> {
            ToastUtils.showToast("提现申请已提交");
            getAnchorWithdrawInfo(memberId);
        }, ToastUtils::showToast);
    }
}
