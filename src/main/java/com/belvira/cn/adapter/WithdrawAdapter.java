/*
 * Binds a withdrawal record row. The description is the fixed label "支付宝账号：" followed by the
 * Alipay account, and the creation time and amount are shown as the bean returns them, with no
 * formatting.
 */
package com.belvira.cn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.WithdrawRecordBean;

/**
 * 提现列表
 */
public class WithdrawAdapter extends BaseQuickAdapter<WithdrawRecordBean,BaseViewHolder> {
    public WithdrawAdapter() {
        super(R.layout.rv_item_withdraw);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawRecordBean item) {
        helper.setText(R.id.des_tv,"支付宝账号：" + item.getAlipay());
        helper.setText(R.id.time_tv,item.getCreateTime());
        helper.setText(R.id.amount_tv,item.getAmount());
    }
}
