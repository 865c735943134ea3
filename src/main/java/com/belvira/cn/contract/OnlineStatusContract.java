/*
 * Loads the online status options as TagBean items and sets a mood by id; setting the mood has no
 * callback.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.TagBean;

import java.util.List;

public class OnlineStatusContract {

    public interface Presenter{
        /** 获取在线状态 */
        void getOnlineStatusList();

        /** 设置心情状态 */
        void setOnlineMood(String moodId);
    }

    public interface View extends IView{
        /** 获取在线状态 */
        void showOnlineList(List<TagBean> list);
    }
}
