/*
 * Binds favorited voice entries: the avatar through GlideUtils, the nickname, and the duration
 * through a seconds string resource. It registers four child views for clicks, so the list's
 * child-click listener receives taps on the avatar, the voice area, the video-call icon and the
 * dislike icon, told apart by view id.
 */
package com.belvira.cn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.VoiceBean;
import com.belvira.cn.util.GlideUtils;

public class MyFavoriteVoiceAdapter extends BaseQuickAdapter<VoiceBean, BaseViewHolder> {

    public MyFavoriteVoiceAdapter() {
        super(R.layout.rv_item_my_favorite_voice);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceBean item) {
        GlideUtils.loadAvatar(item.getPhoto(), (ImageView) helper.getView(R.id.avatar_iv));
        helper.setText(R.id.nick_name_tv, item.getNickname());
        helper.setText(R.id.duration_tv, mContext.getString(R.string.str_record_seconds, item.getDuration()));

        helper.addOnClickListener(R.id.avatar_iv);
        helper.addOnClickListener(R.id.voice_layout);
        helper.addOnClickListener(R.id.video_call_iv);
        helper.addOnClickListener(R.id.dislike_iv);
    }
}
