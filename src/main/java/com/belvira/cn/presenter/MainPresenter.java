package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.MainContract;
import com.belvira.cn.util.ToastUtils;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    /** In ApiService's field order: province, city, latitude, longitude. */
    @Override
    public void submitUserLocate(String province, String city, String latitude, String longitude) {
        request(api().submitUserLocate(province, city, latitude, longitude), data -> view.updateLocationSuccess(), ToastUtils::showToast);
    }

    /** Nothing to show either way: the next call keeps the member online again. */
    @Override
    public void keepOnline() {
        request(api().keepOnline(), data -> { }, msg -> { });
    }

    @Override
    public void getVersionInfo() {
        request(api().getVersionInfo(), info -> view.getVersionSuccess(info), msg -> { });
    }
}
