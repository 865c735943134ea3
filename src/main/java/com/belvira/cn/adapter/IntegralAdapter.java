/*
 * Binds each points record to a row. The row shows a description built from the gift name and
 * count, the creation time as "yyyy-MM-dd HH:mm", and the amount formatted through a string
 * resource.
 */
package com.belvira.cn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.IntegralBean;
import com.belvira.cn.util.TimeUtils;

public class IntegralAdapter extends BaseQuickAdapter<IntegralBean, BaseViewHolder> {

    public IntegralAdapter() {
        super(R.layout.rv_item_integral);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean item) {
        helper.setText(R.id.type_tv, mContext.getString(R.string.gift_send_integral_des, item.getGiftName(), item.getNumber()));
        helper.setText(R.id.time_tv, TimeUtils.timestampToStr(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.amount_tv, mContext.getString(R.string.integral_income, item.getAmount()));
    }
}
