/*
 * Pages through the blacklist by id and page number and removes an entry by an int id; the view
 * receives each page as a list.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.BlacklistBean;

import java.util.List;

/**
 * 黑名单契约
 */
public class BlacklistContract {

    public interface Presenter{
        /** 获取黑名单列表 */
        void getBlacklist(String blacklistId, int page);

        /** 移出黑名单 */
        void removeBlacklist(int reasonId);
    }

    public interface View extends IView{
        /** 获取黑名单成功 */
        void showBlacklist(List<BlacklistBean> list);

        /** 移除黑名单成功 */
        void removeBlacklistSuccess();
    }
}
