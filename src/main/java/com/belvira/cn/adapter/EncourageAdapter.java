/*
 * Binds tasks to rows: the title, the coin reward through a format string, and a status text.
 */
package com.belvira.cn.adapter;

import com.belvira.cn.R;
import com.belvira.cn.bean.EncourageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/** Tasks with their coin reward and whether they are done. */
public class EncourageAdapter extends BaseQuickAdapter<EncourageBean, BaseViewHolder> {

    public EncourageAdapter() {
        super(R.layout.rv_item_encourage);
    }

    @Override
    protected void convert(BaseViewHolder helper, EncourageBean item) {
        helper.setText(R.id.title_tv, item.getTitle());
        helper.setText(R.id.coin_tv, mContext.getString(R.string.encourage_coin, item.getCoin()));
        // isFinished picks between two fixed Chinese labels, one for completed and one for not
        // completed, instead of string resources.
        helper.setText(R.id.status_tv, item.isFinished() ? "已完成" : "未完成");
    }
}
