/*
 * Fetches user and anchor rankings with argument-free calls; both share the single showRank
 * callback taking a RankBean.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.RankBean;

/**
 * 排行榜契约
 */
public class RankContract {

    public interface Presenter{
        /** 获取用户排行列表 */
        void getUserRankList();

        /** 获取主播排行列表 */
        void getAnchorRankList();
    }

    public interface View extends IView{
        /** 显示排行 */
        void showRank(RankBean rank);
    }
}
