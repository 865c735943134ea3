/*
 * Loads points entries filtered by an int query type and hands them to the view as a list of
 * IntegralBean.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.IntegralBean;

import java.util.List;

/**
 * 积分契约
 */
public class IntegralContract {

    public interface Presenter{
        /** 获取积分列表 */
        void getIntegralList(int queryType);
    }

    public interface View extends IView{
        /** 显示积分列表 */
        void showIntegralList(List<IntegralBean> list);
    }
}
