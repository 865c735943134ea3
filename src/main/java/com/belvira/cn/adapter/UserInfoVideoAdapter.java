/*
 * Loads the cover image URL of each video into its cell through GlideUtils.
 */
package com.belvira.cn.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.VideoBean;
import com.belvira.cn.util.GlideUtils;

public class UserInfoVideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    public UserInfoVideoAdapter(Context context) {
        super(R.layout.user_info_video_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        ImageView photoIv = helper.getView(R.id.photo_iv);
        GlideUtils.loadVideoCover(item.getVideoFirstPhotoUrl(), photoIv);
    }
}
