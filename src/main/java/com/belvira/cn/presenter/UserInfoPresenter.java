/*
 * Serves a member's profile screen: it loads the profile, received gifts, evaluations and report
 * reasons, and follows and greets the member. Each call goes through request, with its answer
 * passed to one view callback and any error message shown as a toast.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.activity.MainActivity;
import com.belvira.cn.base.BaseBean;
import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.UserInfoContract;
import com.belvira.cn.util.ToastUtils;

import io.reactivex.Observable;

/** The callers pass their values in the order of the ApiService fields. */
public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {

    /** (me, the member shown) */
    @Override
    public void getUserInfo(String userId, String anchorId) {
        request(api().checkUserInfo(userId, anchorId), bean -> view.showUserInfo(bean), ToastUtils::showToast);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addAttention(String anchorId, int type) {
        // The double cast through Observable<?> lets request take the answer as a
        // BaseBean<Object>; it is unchecked, and only success matters because the view gets no
        // value.
        request((Observable<BaseBean<Object>>) (Observable<?>) api().addAttention(anchorId, type), o -> view.addAttentionSuccess(), ToastUtils::showToast);
    }

    @Override
    public void getReceivedGiftList(String userId, int pageIndex) {
        request(api().getReceivedGiftList(userId, pageIndex), list -> view.showReceivedGiftList(list), ToastUtils::showToast);
    }

    /** (the member, page index, type) */
    @Override
    public void getEvaluateList(String anchorId, int pageIndex, int type) {
        request(api().getAnchorEvaluateList(anchorId, pageIndex, type), list -> view.showAnchorEvaluateList(list), ToastUtils::showToast);
    }

    @Override
    public void getReportItemList() {
        // Report reasons use the dictionary type kept in ChatSetPresenter.
        request(api().getTagList(ChatSetPresenter.TYPE_REPORT), list -> view.showReportItemList(list), ToastUtils::showToast);
    }

    /** (me, the member greeted); a greeted member is kept in MainActivity.greetIdList. */
    @Override
    public void greet(String mid, int anchorId) {
        request(api().greet(mid, anchorId), o -> {
            // The id is recorded only after the server accepts the greeting, before the view hears
            // of it; the list is static and is also filled by VideoHomePresenter.greet.
            MainActivity.greetIdList.add(anchorId);
            view.greetSuccess();
        }, ToastUtils::showToast);
    }
}
