/*
 * The amount is not fetched: it arrives as an int extra from startMyIntegralActivity and is shown
 * as it is. Only the list of gifts received is loaded through the presenter, and its answer
 * replaces the adapter's data.
 */
package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvira.cn.R;
import com.belvira.cn.adapter.IntegralAdapter;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.IntegralBean;
import com.belvira.cn.contract.IntegralContract;
import com.belvira.cn.presenter.IntegralPresenter;

import java.util.List;

/** My integral: the amount and the gifts received that earned it. */
public class MyIntegralActivity extends BaseMVPActivity<IntegralPresenter> implements IntegralContract.View {
    /**
     * The extra key shared by startMyIntegralActivity and initView.
     */
    private static final String AMOUNT = "amount";
    /** The gift log's query type of gifts received. */
    private static final int QUERY_RECEIVED = 2;

    private IntegralAdapter integralAdapter;

    public static void startMyIntegralActivity(Context context, int amount) {
        context.startActivity(new Intent(context, MyIntegralActivity.class).putExtra(AMOUNT, amount));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected IntegralPresenter createPresenter() {
        return new IntegralPresenter();
    }

    /**
     * Without the extra the amount shows 0.
     */
    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.integral_amount_tv)).setText(String.valueOf(getIntent().getIntExtra(AMOUNT, 0)));
        RecyclerView recyclerView = findViewById(R.id.integral_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        integralAdapter = new IntegralAdapter();
        integralAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        // Requested once, with no refresh or paging, so the list shows what the first answer
        // holds.
        presenter.getIntegralList(QUERY_RECEIVED);
    }

    @Override
    public void showIntegralList(List<IntegralBean> list) {
        // setNewData replaces the whole list rather than appending to it.
        integralAdapter.setNewData(list);
    }
}
