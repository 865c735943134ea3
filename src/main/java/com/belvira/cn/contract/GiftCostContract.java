/*
 * Queries gift spending filtered by user, anchor, query type and session, and clears records by
 * record id.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.GiftCostBean;

import java.util.List;

public class GiftCostContract {

    public interface Presenter{
        /** 获取礼物消耗记录 */
        void getGiftCostList(String userId, String anchorId, int queryType, String sessionId);

        /** 清空礼物消耗记录 */
        void clearGiftCostRecord(String recordId);
    }

    public interface View extends IView{
        /** 获取礼物消耗记录成功 */
        void showCostList(List<GiftCostBean> list);

        /**
         * Carries no data; the view learns only that clearing succeeded.
         */
        void clearCostRecordSuccess();
    }
}
