package com.belvira.cn.base;

import android.os.Bundle;

/** Creates the presenter and attaches this screen to it before the views are set up. */
public abstract class BaseMVPActivity<P extends BasePresenter> extends BaseActivity implements IView {
    protected P presenter;

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
