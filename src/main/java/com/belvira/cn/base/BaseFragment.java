/*
 * The fragment version of BaseActivity. onAttach saves the context, and onCreateView inflates,
 * binds, optionally registers with EventBus and runs the hooks. onDestroyView reverses the
 * registration and the binding.
 */
package com.belvira.cn.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Inflates the layout, binds the views, then calls getBundleData, initView and initData. */
public abstract class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    private Unbinder unbinder;

    protected abstract int getLayoutResId();

    protected abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is set here and never cleared when the fragment detaches.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        getBundleData();
        initView();
        initData();
        return view;
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    protected void getBundleData() {
    }

    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        // This pairs with the register in onCreateView, so a fragment whose view is rebuilt
        // registers again each time.
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroyView();
    }
}
