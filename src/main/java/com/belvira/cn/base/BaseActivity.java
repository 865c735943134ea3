/*
 * Common base for screens. onCreate sets the layout, binds views, sets dark status-bar text and
 * optionally registers with EventBus before the subclass hooks run, and onDestroy undoes these
 * steps. One non-cancellable ProgressDialog, made on first use, is shared by showLoading and
 * hideLoading.
 */
package com.belvira.cn.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout, binds the views, then calls getBundleData, initView and initData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The concrete subclass's simple name, for log tags.
     */
    protected final String TAG = getClass().getSimpleName();
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    public abstract int getLayoutResId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Binding must follow setContentView so the views exist, and the Unbinder is kept for
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        setStatusBar();
        // A subclass returning true needs subscriber methods, because EventBus refuses to register
        // a class that has none.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        getBundleData();
        initView();
        initData();
    }

    public void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    protected void getBundleData() {
    }

    protected void initData() {
    }

    public Context getActivity() {
        return this;
    }

    public void launchActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showLoading() {
        // The dialog is made once and reused, and the back key cannot close it, so every
        // showLoading needs a matching hideLoading.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity finishes so its window is not left behind.
        hideLoading();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
