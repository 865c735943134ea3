/*
 * Searches anchors by keyword page by page, loads recommended anchors, follows anchors and starts
 * video calls. Results go to view callbacks. Follow failures reach the view through addWatchFail,
 * while the other failures are toasted.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.SearchContract;
import com.belvira.cn.util.ToastUtils;

import io.reactivex.Observable;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    @Override
    public void searchAnchor(String keyWord, int pageIndex) {
        request(api().searchAnchor(keyWord, pageIndex), list -> view.getSearchAnchorListSuccess(list), ToastUtils::showToast);
    }

    @Override
    public void getSearchRecommendAnchor() {
        request(api().getSearchRecommendAnchor(), list -> view.getRecommendAnchorSuccess(list), ToastUtils::showToast);
    }

    /** addAttention answers a raw BaseBean. */
    @SuppressWarnings("unchecked")
    @Override
    public void addWatch(String anchorId, int watchType) {
        // The answer's body is never read; success and failure both go to the view.
        request((Observable) api().addAttention(anchorId, watchType), data -> view.addWatchSuccess(), msg -> view.addWatchFail(msg));
    }

    @Override
    public void sendCallRequestByUser(String userId, String anchorId) {
        request(api().sendVideoChatRequest(userId, anchorId), call -> view.sendVideoCallSuccess(call), ToastUtils::showToast);
    }

    @Override
    public void sendCallRequestByAnchor(String userId) {
        // The anchor side sends only the user's id; both overloads report to sendVideoCallSuccess.
        request(api().sendVideoChatRequest(userId), call -> view.sendVideoCallSuccess(call), ToastUtils::showToast);
    }
}
