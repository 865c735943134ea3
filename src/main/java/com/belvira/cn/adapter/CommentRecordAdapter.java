/*
 * Binds each received comment to a row with the writer's avatar and nickname, the text and a time
 * from TimeUtils.getChatTime. Unlike the chat and fans rows, no child views are registered for
 * clicks.
 */
package com.belvira.cn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.CommentRecordBean;
import com.belvira.cn.util.GlideUtils;
import com.belvira.cn.util.TimeUtils;

/** Rows for comments received: who, what and when. */
public class CommentRecordAdapter extends BaseQuickAdapter<CommentRecordBean, BaseViewHolder> {

    public CommentRecordAdapter() {
        super(R.layout.rv_item_comment_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentRecordBean item) {
        GlideUtils.loadAvatar(item.getPhoto(), (ImageView) helper.getView(R.id.head_img));
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_content, item.getContent());
        // The long createTime goes to the same formatter CallRecordAdapter uses.
        helper.setText(R.id.tv_time, TimeUtils.getChatTime(item.getCreateTime()));
    }
}
