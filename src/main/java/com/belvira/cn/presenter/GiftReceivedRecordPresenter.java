/*
 * Loads one page of the gifts a given member has received and gives it to the view. Failure
 * messages are toasted, and no loading indicator is touched.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.GiftReceivedRecordContract;
import com.belvira.cn.util.ToastUtils;

public class GiftReceivedRecordPresenter extends BasePresenter<GiftReceivedRecordContract.View> implements GiftReceivedRecordContract.Presenter {

    @Override
    public void getReceivedGiftList(String userId, int page) {
        request(api().getReceivedGiftList(userId, page), list -> view.showReceivedGiftList(list), ToastUtils::showToast);
    }
}
