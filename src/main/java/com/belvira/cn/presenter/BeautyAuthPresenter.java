/*
 * Backs the application screen: one call loads the prerequisites check and the other submits the
 * application with no body. The view learns of success only through applySuccess, and failures
 * become toasts.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.BeautyAuthContract;
import com.belvira.cn.util.ToastUtils;

public class BeautyAuthPresenter extends BasePresenter<BeautyAuthContract.View> implements BeautyAuthContract.Presenter {

    /** The three prerequisites: checkBeautyAuthCondition answers the bean the view takes. */
    @Override
    public void getBeautyAuthStatus() {
        request(api().checkBeautyAuthCondition(), status -> view.showBeautyAuthStatus(status), ToastUtils::showToast);
    }

    @Override
    public void applyBeautyAuth() {
        // The response body is never read; o only signals that the submission went through.
        request(api().applyAuth(), o -> view.applySuccess(), ToastUtils::showToast);
    }
}
