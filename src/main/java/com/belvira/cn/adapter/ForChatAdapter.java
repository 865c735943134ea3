/*
 * Binds each member asking to chat to a row with avatar and nickname.
 */
package com.belvira.cn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.ForChatUserBean;
import com.belvira.cn.util.GlideUtils;

/** Members asking to chat; the avatar and the call button are child clicks. */
public class ForChatAdapter extends BaseQuickAdapter<ForChatUserBean, BaseViewHolder> {

    public ForChatAdapter() {
        super(R.layout.rv_item_for_chat);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForChatUserBean item) {
        GlideUtils.loadAvatar(item.getPhoto(), (ImageView) helper.getView(R.id.avatar_iv));
        helper.setText(R.id.name_tv, item.getNickname());
        // Registering both ids lets the host's child-click listener tell the avatar from the call
        // button by view id.
        helper.addOnClickListener(R.id.avatar_iv, R.id.call_tv);
    }
}
