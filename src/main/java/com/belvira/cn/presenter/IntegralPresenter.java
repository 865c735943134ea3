package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.IntegralContract;
import com.belvira.cn.util.ToastUtils;

public class IntegralPresenter extends BasePresenter<IntegralContract.View> implements IntegralContract.Presenter {
    /** Newest first. */
    private static final int DESC = 1;

    /** The first page of the gift log of that queryType ("2": gifts received, their integral). */
    @Override
    public void getIntegralList(int queryType) {
        request(api().getIntegralList(DESC, queryType, 1), list -> view.showIntegralList(list), ToastUtils::showToast);
    }
}
