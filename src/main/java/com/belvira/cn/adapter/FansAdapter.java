package com.belvira.cn.adapter;

import android.widget.ImageView;

import com.belvira.cn.R;
import com.belvira.cn.bean.FansBean;
import com.belvira.cn.util.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/** Rows of my fans or of the members I follow; watch_tv follows back or unfollows. */
public class FansAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {
    /** True for the list of members I follow: every row offers to unfollow. */
    private boolean isAttention;

    public FansAdapter() {
        super(R.layout.rv_item_fans);
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean item) {
        GlideUtils.loadAvatar(item.getPhoto(), (ImageView) helper.getView(R.id.avatar_iv));
        helper.setText(R.id.nickname_tv, item.getNickname());
        helper.setText(R.id.city_tv, item.getCity());
        if (isAttention) {
            helper.setText(R.id.watch_tv, "取消关注");
        } else {
            helper.setText(R.id.watch_tv, item.getIsFavorite() == 0 ? "回关" : "已互关");
        }
        helper.addOnClickListener(R.id.watch_tv, R.id.avatar_iv);
    }
}
