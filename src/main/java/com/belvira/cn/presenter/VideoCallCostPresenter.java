/*
 * Loads the video-call cost records page by page and clears them; answers go to the view and
 * errors to toasts.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.VideoCallCostContract;
import com.belvira.cn.util.ToastUtils;

public class VideoCallCostPresenter extends BasePresenter<VideoCallCostContract.View>
        implements VideoCallCostContract.Presenter {

    /** Called as (MID, descType, pageIndex, queryType), the order of ApiService.getVideoCallCostList. */
    @Override
    public void getVideoCallCostList(String mid, String descType, int pageIndex, String queryType) {
        request(api().getVideoCallCostList(mid, descType, pageIndex, queryType), list -> view.showCostList(list),
                ToastUtils::showToast);
    }

    @Override
    public void clearVideoCallCostRecord(String mid) {
        // Only success is reported; the shown list is not reloaded here, so any refresh is left to
        // the view.
        request(api().removeVideoCallCostRecord(mid), o -> view.clearCostRecordSuccess(), ToastUtils::showToast);
    }
}
