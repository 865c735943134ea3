package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.VideoCallCostBean;

import java.util.List;

public class VideoCallCostContract {

    public interface View extends IView {

        void showCostList(List<VideoCallCostBean> list);

        void clearCostRecordSuccess();

    }

    public interface Presenter {

        /**
         * descType and queryType are passed as strings; the member id selects whose cost records are
         * listed or cleared.
         */
        void getVideoCallCostList(String mid, String descType, int pageIndex, String queryType);

        void clearVideoCallCostRecord(String mid);
    }
}
