/*
 * Loads one page of comment records, showing the loading indicator before the call and hiding it
 * on both success and failure so it never stays up; failures are toasted.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.CommentRecordContract;
import com.belvira.cn.util.ToastUtils;

public class CommenRecordPresenter extends BasePresenter<CommentRecordContract.View> implements CommentRecordContract.Presenter {

    @Override
    public void getCommentList(int page) {
        view.showLoading();
        request(api().getCommentMsglist(page), list -> {
            view.hideLoading();
            view.getCommentRecordListSuccess(list);
        }, msg -> {
            view.hideLoading();
            ToastUtils.showToast(msg);
        });
    }
}
