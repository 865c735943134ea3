/*
 * Loads a member's profile for the Mine screen, passing the requesting member's id and the target
 * id. The bean goes to getUserInfoSuccess, and failures are toasted.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.MineContract;
import com.belvira.cn.util.ToastUtils;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    /** Called as (MID, targetId), the order of ApiService.getUserInfo. */
    @Override
    public void getUserInfo(String mid, String targetId) {
        request(api().getUserInfo(mid, targetId), bean -> view.getUserInfoSuccess(bean), ToastUtils::showToast);
    }
}
