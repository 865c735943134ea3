/*
 * Loads either the user ranking or the anchor ranking. Both end in the same showRank callback, so
 * the view cannot tell from the callback alone which list arrived.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.RankContract;
import com.belvira.cn.util.ToastUtils;

public class RankPresenter extends BasePresenter<RankContract.View> implements RankContract.Presenter {

    @Override
    public void getUserRankList() {
        request(api().getUserRankList(), rank -> view.showRank(rank), ToastUtils::showToast);
    }

    @Override
    public void getAnchorRankList() {
        request(api().getAnchorRankList(), rank -> view.showRank(rank), ToastUtils::showToast);
    }
}
