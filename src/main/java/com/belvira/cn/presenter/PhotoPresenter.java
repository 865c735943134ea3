/*
 * Uploads, lists and deletes a member's photos, each as one request whose answer goes to the view.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.PhotoContract;
import com.belvira.cn.util.ToastUtils;

import io.reactivex.Observable;

public class PhotoPresenter extends BasePresenter<PhotoContract.View> implements PhotoContract.Presenter {

    /** Called as (photoPath, width, height), the order of ApiService.uploadPhoto. */
    @Override
    public void uploadPhoto(String photoPath, int width, int height) {
        // Upload failures reach the view through uploadFail instead of a toast, so it can react to
        // them.
        request(api().uploadPhoto(photoPath, width, height), bean -> view.uploadSuccess(bean), msg -> view.uploadFail(msg));
    }

    /** Called as (memberId, pageIndex). */
    @Override
    public void getPhotoList(String memberId, int pageIndex) {
        request(api().getPhotoList(memberId, pageIndex), list -> view.showPhotoList(list), ToastUtils::showToast);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void deletePhoto(int photoId) {
        // The answer carries nothing that is used, so the deleted id itself is handed back:
        // deletePhoto(7) ends in deleteSuccess(7), letting the view know which photo went.
        request((Observable) api().deletePhoto(photoId), data -> view.deleteSuccess(photoId), ToastUtils::showToast);
    }
}
