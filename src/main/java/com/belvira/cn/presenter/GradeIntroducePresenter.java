/*
 * Fetches the grade introduction list in a single request for the view, showing any failure
 * message as a toast.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.GradeIntroduceContract;
import com.belvira.cn.util.ToastUtils;

public class GradeIntroducePresenter extends BasePresenter<GradeIntroduceContract.View> implements GradeIntroduceContract.Presenter {

    @Override
    public void getGradeIntroduce() {
        request(api().getGradeIntroduce(), list -> view.showGradeIntroduce(list), ToastUtils::showToast);
    }
}
