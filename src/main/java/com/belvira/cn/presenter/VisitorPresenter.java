package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.VisitorContract;
import com.belvira.cn.util.ToastUtils;

public class VisitorPresenter extends BasePresenter<VisitorContract.View> implements VisitorContract.Presenter {

    /**
     * The visitors are a kind of the fans list, of type "3" who viewed me or "4" whom
     * I viewed.
     */
    @Override
    public void getVisitorList(int pageIndex, String type) {
        view.showLoading();
        request(api().getFansList(pageIndex, type), list -> {
            view.hideLoading();
            view.showVisitorList(list);
        }, msg -> {
            view.hideLoading();
            ToastUtils.showToast(msg);
            view.getVisitorListFail();
        });
    }
}
