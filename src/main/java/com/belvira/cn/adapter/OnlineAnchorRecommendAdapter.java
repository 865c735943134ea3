/*
 * Binds each recommended online entry's avatar through GlideUtils and its nickname into a row.
 */
package com.belvira.cn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.OnlineAnchorRecommendBean;
import com.belvira.cn.util.GlideUtils;

public class OnlineAnchorRecommendAdapter extends BaseQuickAdapter<OnlineAnchorRecommendBean.OnlineAnchorListBean, BaseViewHolder> {

    public OnlineAnchorRecommendAdapter() {
        super(R.layout.rv_item_recmmend_online_anchor);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineAnchorRecommendBean.OnlineAnchorListBean item) {
        GlideUtils.loadAvatar(item.getPhoto(), (ImageView) helper.getView(R.id.avatar_iv));
        helper.setText(R.id.nickname_tv, item.getNickname());

    }
}
