package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.ReportContract;
import com.belvira.cn.util.ToastUtils;

/** Called as (me, the member reported, my contact mobile, what happened, the reason picked). */
public class ReportPresenter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {

    @Override
    public void reportUser(String userId, String reportId, String mobile, String reason, String type) {
        request(api().reportUser(userId, reportId, mobile, reason, type), o -> view.reportSuccess(), ToastUtils::showToast);
    }
}
