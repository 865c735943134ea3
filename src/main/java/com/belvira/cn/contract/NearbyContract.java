package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.NearbyUserBean;

import java.util.List;

/**
 * 附近人契约
 */
public class NearbyContract {

    /**
     * sex is a String in getNearbyList; greet takes my id and the greeted anchor's id as an int.
     */
    public interface Presenter {
        /** 获取附近人列表 */
        void getNearbyList(int page, String sex);

        /** 获取最新上架 */
        void getNewUserList(int page);

        /** 免费打招呼 */
        void greet(String mid, int anchorId);
    }

    /**
     * getNewUserList has no callback of its own here.
     */
    public  interface View extends IView{
        /** 获取列表成功 */
        void getNearbySuccess(List<NearbyUserBean> list);

        /** 打招呼成功 */
        void greetSuccess();
    }
}
