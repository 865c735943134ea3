package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.FansBean;

import java.util.List;

public class VisitorContract {

    public interface View extends IView {

        void showVisitorList(List<FansBean> data);

        void getVisitorListFail();
    }

    public interface Presenter {

        /**
         * Page index comes first, then the type of the visitor list.
         */
        void getVisitorList(int pageIndex, String type);

    }
}
