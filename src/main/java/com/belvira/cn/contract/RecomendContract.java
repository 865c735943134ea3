/*
 * Loads banners and pages of recommendations by int page index; each request has a list success
 * callback and a message failure callback.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.BannerBean;
import com.belvira.cn.bean.RecommendBean;

import java.util.List;

/**
 * 推荐契约类
 */
public class RecomendContract {

    /**
     * pageIndex is an int passed to getRecommendChange.
     */
    public interface Presenter{
        /**获取Banner列表*/
        void getBannerChange();

        /**获取推荐列表*/
        void getRecommendChange(int pageIndex);
    }

    /**
     * Implementers must use the RecomendView name, which differs from the View name used by most
     * contracts here.
     */
    public interface RecomendView extends IView{
        /**获取Banner成功*/
        void getBannerSuccess(List<BannerBean> data);
        /**获取Banner失败*/
        void getBannerFail(String msg);


        /**获取推荐列表成功*/
        void getRecommendListSuccess(List<RecommendBean> data);

        /**获取推荐列表失败*/
        void getRecommendListFail(String msg);
    }
}
