/*
 * Searches anchors by keyword and page, loads recommended anchors, follows an anchor and starts a
 * video call in either direction; search and recommendations both return FansBean lists.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.FansBean;
import com.belvira.cn.bean.VideoCallBean;

import java.util.List;

public class SearchContract {

    /**
     * addWatch takes a String anchorId here, unlike the int id in the fans list contract.
     */
    public interface Presenter{
        /** 搜索主播 */
        void searchAnchor(String keyWord, int pageIndex);

        /** 获取搜索推荐 */
        void getSearchRecommendAnchor();

        /** 添加关注 */
        void addWatch(String anchorId, int watchType);

        /** 建立通话请求 -- 用户呼叫主播 */
        void sendCallRequestByUser(String userId, String anchorId);

        /** 建立通话请求 -- 主播呼叫用户 */
        void sendCallRequestByAnchor(String userId);
    }

    /**
     * addWatchFail is the only failure callback.
     */
    public interface View extends IView{
        /** 搜索主播成功 */
        void getSearchAnchorListSuccess(List<FansBean> list);

        /** 获取推荐主播成功 */
        void getRecommendAnchorSuccess(List<FansBean> list);

        /** 添加关注成功 */
        void addWatchSuccess();

        /** 添加关注失败 */
        void addWatchFail(String msg);

        /** 发起视频通话成功 */
        void sendVideoCallSuccess(VideoCallBean call);
    }
}
