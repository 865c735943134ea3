package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.WithdrawContract;
import com.belvira.cn.util.ToastUtils;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.View> implements WithdrawContract.Presenter {
    /** Newest first. */
    private static final int DESC = 1;

    /** memberId goes as MID; the view's hideLoading also ends its refresh or load-more. */
    @Override
    public void getWithdrawList(String memberId, int pageIndex) {
        view.showLoading();
        request(api().getWithdrawList(memberId, DESC, pageIndex), list -> {
            view.hideLoading();
            view.showWithdrawList(list);
        }, msg -> {
            view.hideLoading();
            ToastUtils.showToast(msg);
        });
    }
}
