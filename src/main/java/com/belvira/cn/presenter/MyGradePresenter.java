/*
 * Fetches the grade details of the given member and gives them to the view, toasting the message
 * on failure.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.MyGradeContract;
import com.belvira.cn.util.ToastUtils;

public class MyGradePresenter extends BasePresenter<MyGradeContract.View> implements MyGradeContract.Presenter {

    @Override
    public void getGradeInfo(String memberId) {
        request(api().getMyGradeInfo(memberId), bean -> view.showGrade(bean), ToastUtils::showToast);
    }
}
