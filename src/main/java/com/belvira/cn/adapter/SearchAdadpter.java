/*
 * Binds search-result rows and falls back to a placeholder when the city is empty. The follow
 * button's label is picked from isFavorite. Taps on the follow and call views are registered as
 * child clicks, so the screen that owns the adapter handles them through BaseQuickAdapter's
 * item-child click listener.
 */
package com.belvira.cn.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.FansBean;
import com.belvira.cn.util.GlideUtils;

/**
 * Members a search found or recommends: avatar, nickname and city, with follow and call.
 */
public class SearchAdadpter extends BaseQuickAdapter<FansBean, BaseViewHolder> {

    public SearchAdadpter() {
        super(R.layout.rv_item_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean item) {
        GlideUtils.loadAvatar(item.getPhoto(), (ImageView) helper.getView(R.id.avatar_iv));
        helper.setText(R.id.nickname_tv, item.getNickname());
        helper.setText(R.id.city_tv, TextUtils.isEmpty(item.getCity()) ? mContext.getString(R.string.str_city_empty) : item.getCity());
        // isFavorite 0 shows the add-attention label; any other value shows cancel-attention.
        helper.setText(R.id.watch_tv, mContext.getString(item.getIsFavorite() == 0 ? R.string.add_attention : R.string.cancel_attention));
        helper.addOnClickListener(R.id.watch_tv, R.id.call_tv);
    }
}
