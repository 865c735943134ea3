package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.CallRecordContract;
import com.belvira.cn.util.ToastUtils;

/** Only the list: the call record screen starts no call. */
public class CallRecordPresenter extends BasePresenter<CallRecordContract.View> {

    public void getCallRecordList(int page) {
        request(api().getCallRecordlist(page), list -> {
            view.hideLoading();
            view.showCallRecordSuccess(list);
        }, msg -> {
            view.hideLoading();
            ToastUtils.showToast(msg);
        });
    }
}
