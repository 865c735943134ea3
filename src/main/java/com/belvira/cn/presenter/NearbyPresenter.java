package com.belvira.cn.presenter;

import com.belvira.cn.activity.MainActivity;
import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.NearbyContract;
import com.belvira.cn.util.ToastUtils;

public class NearbyPresenter extends BasePresenter<NearbyContract.View> implements NearbyContract.Presenter {

    /** sex is the sex filter: "1" men, "2" women, "" everyone. */
    @Override
    public void getNearbyList(int page, String sex) {
        request(api().getNearbyList(page, sex), list -> view.getNearbySuccess(list), ToastUtils::showToast);
    }

    /** The contract has no callback of its own for new members: they come back as the list. */
    @Override
    public void getNewUserList(int page) {
        request(api().getNewUserList(page), list -> view.getNearbySuccess(list), ToastUtils::showToast);
    }

    /** Called as (MID, anchorId), the order of ApiService.greet; a greeted member's row shows chat. */
    @Override
    public void greet(String mid, int anchorId) {
        request(api().greet(mid, anchorId), data -> {
            MainActivity.greetIdList.add(anchorId);
            view.greetSuccess();
        }, ToastUtils::showToast);
    }
}
