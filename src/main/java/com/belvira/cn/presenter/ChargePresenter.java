package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.ChargeContract;
import com.belvira.cn.util.ToastUtils;

public class ChargePresenter extends BasePresenter<ChargeContract.View> implements ChargeContract.Presenter {
    /** The package list of coin top-ups. */
    private static final int TYPE_COIN = 1;
    /** The channel an order comes from: this app. */
    private static final String CHANNEL = "android";

    @Override
    public void getChargePackageList() {
        request(api().getChargePackageList(TYPE_COIN), list -> view.showChargePackageList(list), ToastUtils::showToast);
    }

    /** exchangeId: the id of the package to buy. */
    @Override
    public void getAliPayInfo(int exchangeId) {
        request(api().getAliPayInfo(CHANNEL, exchangeId), info -> view.getAliPayInfoSuccess(info),
                msg -> view.getOrderInfoFail(msg));
    }

    @Override
    public void getWeixinPayInfo(int exchangeId) {
        request(api().getWeixinPayInfo(CHANNEL, exchangeId), info -> view.getWeixinPayInfoSuccess(info),
                msg -> view.getOrderInfoFail(msg));
    }
}
