package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.ReportContract;
import com.belvira.cn.util.ToastUtils;

/** Called as (me, the member reported, my contact mobile, what happened, the reason picked). */
public class ReportPresenter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {

    @Override
    public void reportUser(String userId, String reportId, String reason, String remark, String images) {
        request(api().reportUser(userId, reportId, reason, remark, images), o -> view.reportSuccess(), ToastUtils::showToast);
    }
}
