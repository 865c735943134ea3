package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.AnchorEvaluateBean;
import com.belvira.cn.bean.GiftReceivedBean;
import com.belvira.cn.bean.PersonalInfoBean;
import com.belvira.cn.bean.TagBean;

import java.util.List;

public class UserInfoContract {

    public interface View extends IView {
        void showUserInfo(PersonalInfoBean personalInfoBean);

        void addAttentionSuccess();

        void showReceivedGiftList(List<GiftReceivedBean> data);

        void showAnchorEvaluateList(List<AnchorEvaluateBean> data);

        void showReportItemList(List<TagBean> data);

        void greetSuccess();
    }

    /**
     * Presenter calls pair with view callbacks: user info, attention, received gifts, evaluations,
     * report items, greeting.
     */
    public interface Presenter {
        void getUserInfo(String userId, String anchorId);

        void addAttention(String anchorId, int type);

        void getReceivedGiftList(String userId, int pageIndex);

        void getEvaluateList(String anchorId, int pageIndex, int type);

        void getReportItemList();

        /**
         * greet takes my id and the greeted anchor's id, addAttention an anchor id and an int type;
         * their success callbacks carry no data.
         */
        void greet(String mid, int anchorId);
    }
}
