/*
 * Fetches recharge records by user id and page, and clears all records with an argument-free call.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.ChargeRecordBean;

import java.util.List;

/**
 * 充值记录
 */
public class ChargeRecordContract {

    public interface Presenter{
        /** 获取充值记录 */
        void getChargeRecordList(String userid, int page);

        /** 清空充值记录 */
        void clearChargeRecord();
    }

    /**
     * clearRecordSuccess carries no data, and no failure callback is declared.
     */
    public interface View extends IView{
        /** 获取充值记录成功 */
        void showChargeRecordList(List<ChargeRecordBean> list);

        /** 清理全部充值成功*/
        void clearRecordSuccess();
    }
}
