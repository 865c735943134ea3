/*
 * Binds one ranking row per user: the avatar, a rank number taken from the row's position, the
 * nickname, and the city, or a placeholder string when the city is empty.
 */
package com.belvira.cn.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.RankBean;
import com.belvira.cn.util.GlideUtils;

public class RankAdapter extends BaseQuickAdapter<RankBean.User, BaseViewHolder> {
    public RankAdapter() {
        super(R.layout.rv_item_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankBean.User item) {
        GlideUtils.loadAvatar(item.getPhoto(), (ImageView) helper.getView(R.id.avatar_iv));
        // The shown rank is layout position plus 4, so position 0 reads "4", position 1 reads "5",
        // and so on.
        helper.setText(R.id.rank_tv, String.valueOf(helper.getLayoutPosition() + 4));
        helper.setText(R.id.nickname_tv, item.getNickname());
        helper.setText(R.id.city_tv, !TextUtils.isEmpty(item.getCity()) ? item.getCity() : mContext.getString(R.string.str_city_empty));
    }
}
