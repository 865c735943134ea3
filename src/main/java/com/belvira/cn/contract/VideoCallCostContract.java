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
         * month and type are passed as strings; userId selects whose cost records are listed or
         * cleared.
         */
        void getVideoCallCostList(String month, String type, int pageIndex, String userId);

        void clearVideoCallCostRecord(String userId);
    }
}
