/*
 * Loads two dictionary lists, profile tags and hobbies, from the same tag-list call by type;
 * errors become toasts.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.TagListContract;
import com.belvira.cn.util.ToastUtils;

public class TagListPresenter extends BasePresenter<TagListContract.View> implements TagListContract.Presenter {
    /** Dictionary types of system-dict/type. */
    public static final String TYPE_PROFILE_TAG = "visualizeLabel";
    public static final String TYPE_HOBBY = "hobby";

    @Override
    public void getProfileTagList() {
        // Both lists reach the view through showHobbyList; only the dictionary type sent differs.
        request(api().getTagList(TYPE_PROFILE_TAG), list -> view.showHobbyList(list), ToastUtils::showToast);
    }

    @Override
    public void getHobbyList() {
        request(api().getTagList(TYPE_HOBBY), list -> view.showHobbyList(list), ToastUtils::showToast);
    }
}
