/*
 * Feeds the recommend tab with banners and pages of recommended anchors. Each has its own success
 * and failure callback on the view, so neither error is toasted.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.RecomendContract;

public class RecomendPresenter extends BasePresenter<RecomendContract.RecomendView> implements RecomendContract.Presenter {

    @Override
    public void getBannerChange() {
        request(api().getBannerlist(), list -> view.getBannerSuccess(list), msg -> view.getBannerFail(msg));
    }

    /** pageIndex is the page of anchors/page-query. */
    @Override
    public void getRecommendChange(int pageIndex) {
        // Only the anchor page shows a loading indicator, and it is hidden on both outcomes.
        view.showLoading();
        request(api().getRecommendlist(pageIndex), list -> {
            view.hideLoading();
            view.getRecommendListSuccess(list);
        }, msg -> {
            view.hideLoading();
            view.getRecommendListFail(msg);
        });
    }
}
