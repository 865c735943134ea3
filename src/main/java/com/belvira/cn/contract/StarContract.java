/*
 * Defines a paged star list: getStarList takes a page index, and the view receives the StarBean
 * results through getStarListSuccess.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.StarBean;

import java.util.List;

public class StarContract {

    public interface Presenter {
        void getStarList(int pageIndex);
    }

    public interface View extends IView {
        void getStarListSuccess(List<StarBean> data);
    }

}
