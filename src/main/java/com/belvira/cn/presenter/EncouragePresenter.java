/*
 * Fetches the encouragement list once and hands it to the view; a failure only shows its message
 * as a toast.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.EncourageContract;
import com.belvira.cn.util.ToastUtils;

public class EncouragePresenter extends BasePresenter<EncourageContract.View> implements EncourageContract.Presenter {

    @Override
    public void getEncourageList() {
        request(api().getEncourageList(), list -> view.showEncourageList(list), ToastUtils::showToast);
    }
}
