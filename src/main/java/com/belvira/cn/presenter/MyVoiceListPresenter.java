/*
 * Loads one page of released voice entries for the view to show; failures only toast.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.MyVoiceListContract;
import com.belvira.cn.util.ToastUtils;

public class MyVoiceListPresenter extends BasePresenter<MyVoiceListContract.View> implements MyVoiceListContract.Presenter {

    @Override
    public void getMyVoiceList(int pageIndex) {
        request(api().getMyReleaseVoiceList(pageIndex), list -> view.showMyVoiceList(list), ToastUtils::showToast);
    }
}
