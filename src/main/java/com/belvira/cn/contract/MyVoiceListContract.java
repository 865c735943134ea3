/*
 * Loads my voice recordings page by page; the view receives each page as a list of RecordBean.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.RecordBean;

import java.util.List;

public class MyVoiceListContract {

    public interface Presenter{
        /** 获取我的音色 */
        void getMyVoiceList(int page);
    }

    public interface View extends IView{
        /** 获取我的音色列表 */
        void showMyVoiceList(List<RecordBean> list);
    }
}
