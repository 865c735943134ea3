/*
 * Shows each photo as a square as wide as the display, with a placeholder while it loads.
 */
package com.belvira.cn.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.PhotoBean;
import com.belvira.cn.util.SystemUtils;

public class UserInfoPhotoBgAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    private int photoSize;

    public UserInfoPhotoBgAdapter(Context context) {
        super(R.layout.rv_item_user_info_photo_bg);
        // Read once at construction, so a later change of display width only applies to a new
        // adapter.
        photoSize = SystemUtils.getDisplayWidth(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoBean item) {
        ImageView photoIv = helper.getView(R.id.photo_iv);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) photoIv.getLayoutParams();
        params.width = photoSize;
        params.height = photoSize;
        photoIv.setLayoutParams(params);
        Glide.with(mContext)
                .load(item.getPhotoPath())
                .placeholder(R.mipmap.icon_head_default)
                .into(photoIv);
    }
}
