/*
 * Declares two tag list requests. The view has only one callback, showHobbyList, which takes a
 * list of TagBean.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.TagBean;

import java.util.List;

public class TagListContract {

    public interface View extends IView {
        void showHobbyList(List<TagBean> data);
    }

    public interface Presenter {

        void getProfileTagList();

        void getHobbyList();

    }

}
