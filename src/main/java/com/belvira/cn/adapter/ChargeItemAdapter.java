/*
 * Binds coin packages to rows, filling the coin count and the price through format strings.
 */
package com.belvira.cn.adapter;

import com.belvira.cn.R;
import com.belvira.cn.bean.ChargeItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/** Coin packages; the selected one is drawn selected. */
public class ChargeItemAdapter extends BaseQuickAdapter<ChargeItemBean, BaseViewHolder> {

    public ChargeItemAdapter() {
        super(R.layout.rv_item_charge);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeItemBean item) {
        helper.setText(R.id.coin_tv, mContext.getString(R.string.charge_coin, item.getGoldCoin()));
        helper.setText(R.id.price_tv, mContext.getString(R.string.charge_price, item.getPrice()));
        // Selection lives in the bean, so after setSelect the row must be refreshed for its
        // selected state to change.
        helper.itemView.setSelected(item.isSelect());
    }
}
