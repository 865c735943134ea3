/*
 * Submits the profile details a member fills in and reports through commitSuccess or commitFail,
 * so the view itself decides how to show an error.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.PersonalInfoPerfectContract;

public class PersonalInfoPerfectPresenter extends BasePresenter<PersonalInfoPerfectContract.View>
        implements PersonalInfoPerfectContract.Presenter {

    /** Called as (nickname, birthday, sex, hobbies), the order of ApiService.perfectPersonalInfo. */
    @Override
    public void commitPersonalInfo(String nickname, String birthday, String sex, String hobbies) {
        request(api().perfectPersonalInfo(nickname, birthday, sex, hobbies),
                bean -> view.commitSuccess(bean), msg -> view.commitFail(msg));
    }
}
