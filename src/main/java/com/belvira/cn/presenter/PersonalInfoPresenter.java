package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.PersonalInfoContract;
import com.belvira.cn.util.ToastUtils;

import java.util.HashMap;

import io.reactivex.Observable;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoContract.View> implements PersonalInfoContract.Presenter {

    /** Called as (MID, targetId), the order of ApiService.getUserInfo. */
    @Override
    public void getUserInfo(String mid, String targetId) {
        request(api().getUserInfo(mid, targetId), bean -> view.getUserInfoSuccess(bean), ToastUtils::showToast);
    }

    @Override
    public void getTagList(String tagType) {
        request(api().getTagList(tagType), list -> view.getTagSuccess(list), ToastUtils::showToast);
    }

    /** Only a new avatar ("photo") has a callback: it goes into review. */
    @Override
    @SuppressWarnings("unchecked")
    public void updateUserInfo(HashMap<String, String> maps) {
        request((Observable) api().updateUserInfo(maps), data -> {
            if (maps.containsKey("photo")) view.updateAvatarSuccess();
        }, ToastUtils::showToast);
    }

    /** The bean the view takes is the answer of member/checkApplyCertified. */
    @Override
    public void getBeautyAuthStatus() {
        request(api().checkBeautyAuthCondition(), bean -> view.showBeautyAuthStatus(bean), ToastUtils::showToast);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void applyAuth(HashMap<String, String> maps) {
        request((Observable) api().applyAuth(maps), data -> view.applyInfoAuthSuccess(),
                ToastUtils::showToast);
    }
}
