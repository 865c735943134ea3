/*
 * Shows a coin amount view and a list of encourage items fetched through the presenter. initData
 * shows placeholder rows in the list, and showEncourageList later swaps in the presenter's data.
 * The adapter is attached in initView, so it must exist before initData or the callback touches
 * it.
 */
package com.belvira.cn.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvira.cn.R;
import com.belvira.cn.adapter.EncourageAdapter;
import com.belvira.cn.base.BaseMVPFragment;
import com.belvira.cn.bean.EncourageBean;
import com.belvira.cn.contract.EncourageContract;
import com.belvira.cn.presenter.EncouragePresenter;

import java.util.ArrayList;
import java.util.List;

public class EncourageFragment extends BaseMVPFragment<EncouragePresenter> implements EncourageContract.View {

    @BindView(R.id.coin_amount_tv)
    TextView tvCoinAmount;
    @BindView(R.id.encourage_recycler_view)
    RecyclerView rvEncourage;

    private EncourageAdapter encourageAdapter;

    @Override
    protected EncouragePresenter createPresenter() {
        return new EncouragePresenter();
    }

    @Override
    protected void initView() {
        encourageAdapter = new EncourageAdapter();
        rvEncourage.setAdapter(encourageAdapter);
        rvEncourage.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getEncourageList();

        // Three default EncourageBean rows are shown at once, until the getEncourageList response
        // replaces them.
        List<EncourageBean> list = new ArrayList<>();
        list.add(new EncourageBean());
        list.add(new EncourageBean());
        list.add(new EncourageBean());

        encourageAdapter.setNewData(list);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_encourage;
    }

    @Override
    public void showEncourageList(List<EncourageBean> data) {
        // setNewData replaces the whole list, placeholders included, so a null or empty response
        // also removes them.
        encourageAdapter.setNewData(data);
    }
}
