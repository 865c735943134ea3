/*
 * Adds a presenter to BaseFragment. The presenter is created and attached before the base class
 * runs initView and initData, so those hooks can already use it. It is detached again when the
 * view is destroyed.
 */
package com.belvira.cn.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Creates the presenter and attaches this fragment to it before the views are set up. */
public abstract class BaseMVPFragment<P extends BasePresenter> extends BaseFragment implements IView {
    protected P presenter;

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The fragment uses its host activity's single dialog, so the host must be a BaseActivity or
     * the cast throws.
     */
    public void showLoading() {
        ((BaseActivity) requireActivity()).showLoading();
    }

    public void hideLoading() {
        ((BaseActivity) requireActivity()).hideLoading();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
