/*
 * Binds received gifts to cells, loading each picture with Glide and showing its name and count.
 */
package com.belvira.cn.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.GiftReceivedBean;

/** A received gift: its picture in a square of itemSize px, its name and how many. */
public class GiftReceivedAdapter extends BaseQuickAdapter<GiftReceivedBean, BaseViewHolder> {

    private final int itemSize;

    public GiftReceivedAdapter(int itemSize) {
        super(R.layout.rv_item_gift_received);
        this.itemSize = itemSize;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftReceivedBean item) {
        ImageView ivGift = helper.getView(R.id.gift_iv);
        // Width and height are both set on the existing layout params before the load, which makes
        // the picture a square of itemSize pixels.
        ivGift.getLayoutParams().width = itemSize;
        ivGift.getLayoutParams().height = itemSize;
        Glide.with(mContext).load(item.getImagePath()).into(ivGift);
        helper.setText(R.id.gift_name_tv, item.getName());
        // The count gets an x prefix, so a number of 3 reads x3.
        helper.setText(R.id.gift_number_tv, "x" + item.getNumber());
    }
}
