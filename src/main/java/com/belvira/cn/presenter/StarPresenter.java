/*
 * Loads one page of the star list and shows the view's loading state while the request runs.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.StarContract;
import com.belvira.cn.util.ToastUtils;

public class StarPresenter extends BasePresenter<StarContract.View> implements StarContract.Presenter {

    @Override
    public void getStarList(int pageIndex) {
        view.showLoading();
        // hideLoading runs on both outcomes, so the loading state ends whether the page arrives or
        // the error is toasted.
        request(api().getFabulouslist(pageIndex), list -> {
            view.hideLoading();
            view.getStarListSuccess(list);
        }, msg -> {
            view.hideLoading();
            ToastUtils.showToast(msg);
        });
    }
}
