package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.RecomendContract;

public class RecomendPresenter extends BasePresenter<RecomendContract.RecomendView> implements RecomendContract.Presenter {

    @Override
    public void getBannerChange() {
        request(api().getBannerlist(), list -> view.getBannerSuccess(list), msg -> view.getBannerFail(msg));
    }

    /** session is the page index of anchors/page-query. */
    @Override
    public void getRecomendChange(int session) {
        view.showLoading();
        request(api().getRecommendlist(session), list -> {
            view.hideLoading();
            view.getRecomendListSuccess(list);
        }, msg -> {
            view.hideLoading();
            view.getRecomendListFail(msg);
        });
    }
}
