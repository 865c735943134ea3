/*
 * Binds like notifications: who liked, their avatar, the time formatted by TimeUtils.getChatTime,
 * a line saying whether a work or a comment was liked, and the video's cover image.
 */
package com.belvira.cn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.StarBean;
import com.belvira.cn.util.GlideUtils;
import com.belvira.cn.util.TimeUtils;

public class StarAdapter extends BaseQuickAdapter<StarBean, BaseViewHolder> {

    public StarAdapter() {
        super(R.layout.rv_item_star);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarBean item) {
        helper.setText(R.id.tv_nickname, item.getNickname());
        GlideUtils.loadAvatar(item.getPhoto(), (ImageView) helper.getView(R.id.head_img));
        helper.setText(R.id.tv_time, TimeUtils.getChatTime(item.getCreateTime()));
        // A commentId of 0 means the video itself was liked ("liked your work"); any other id
        // means a comment was liked ("liked your comment").
        if (item.getCommentId() == 0) {
            helper.setText(R.id.tv_dec, "赞了你的作品");
        } else {
            helper.setText(R.id.tv_dec, "赞了你的评论");
        }
        GlideUtils.loadVideoCover(item.getVideoFirstPhotoUrl(), (ImageView) helper.getView(R.id.pic_iv));
    }

}
