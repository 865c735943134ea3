/*
 * Shows each VoiceBean's photo, loaded blurred through GlideUtils.loadBlurAvatar, in bg_view as a
 * row background; nothing else is bound.
 */
package com.belvira.cn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.VoiceBean;
import com.belvira.cn.util.GlideUtils;

/**
 * 语聊详情背景
 */
public class VoiceBgAdapter extends BaseQuickAdapter<VoiceBean,BaseViewHolder> {

    public VoiceBgAdapter() {
        super(R.layout.rv_item_voice_bg);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceBean item) {
        GlideUtils.loadBlurAvatar(item.getPhoto(), (ImageView) helper.getView(R.id.bg_view));
    }
}
