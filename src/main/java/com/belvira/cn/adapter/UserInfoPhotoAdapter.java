/*
 * Sizes each photo cell to half of the display width minus a 3 dp gap, gives it a height that
 * follows the photo's own aspect ratio, and loads the photo with a placeholder.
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
import com.belvira.cn.util.DpPxConversion;
import com.belvira.cn.util.SystemUtils;

public class UserInfoPhotoAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    private float photoWidth;
    //默认宽高比
    private float defaultRatio = 1.3f;

    public UserInfoPhotoAdapter(Context context) {
        super(R.layout.rv_item_user_info_photo);
        // Computed once at construction, so every cell in the two-column list has the same width.
        photoWidth = (SystemUtils.getDisplayWidth(context) - DpPxConversion.dp2px(context, 3)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoBean item) {
        ImageView photoIv = helper.getView(R.id.photo_iv);

        float width = item.getWidth();
        float height = item.getHeight();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) photoIv.getLayoutParams();
        params.width = (int) photoWidth;
        // A zero width or height falls back to defaultRatio, which also keeps the ratio below from
        // dividing by zero. With a 500 px cell, a 400×600 photo gets 500 × 1.5 = 750 px, and a
        // photo with no size gets 500 × 1.3 = 650 px.
        if (width == 0 || height == 0) {
            params.height = (int) (photoWidth * defaultRatio);
        } else {
            params.height = (int) (photoWidth * (height / width));
        }
        photoIv.setLayoutParams(params);
        Glide.with(mContext)
                .load(item.getPhotoPath())
                .placeholder(R.mipmap.icon_head_default)
                .into(photoIv);
    }
}
