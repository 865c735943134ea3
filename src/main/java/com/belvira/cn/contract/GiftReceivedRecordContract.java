/*
 * Fetches received gifts by user id and page; each page reaches the view as a list of
 * GiftReceivedBean.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.GiftReceivedBean;

import java.util.List;

public class GiftReceivedRecordContract {

    public interface Presenter{
        /** 获取收到礼物记录 */
        void getReceivedGiftList(String userId, int page);
    }

    public interface View extends IView{
        /** 获取收到礼物记录成功 */
        void showReceivedGiftList(List<GiftReceivedBean> gifts);
    }
}
