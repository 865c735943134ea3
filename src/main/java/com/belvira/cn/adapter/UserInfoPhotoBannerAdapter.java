/*
 * Feeds a photo banner. Each holder is an ImageView built in code that fills its page with center
 * crop. Binding loads the photo path into that view with Glide, using the context given to the
 * constructor.
 */
package com.belvira.cn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.belvira.cn.bean.PhotoBean;

import java.util.List;

public class UserInfoPhotoBannerAdapter extends BannerAdapter<PhotoBean, UserInfoPhotoBannerAdapter.ImageHolder> {

    private Context context;

    public UserInfoPhotoBannerAdapter(Context context, List<PhotoBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public UserInfoPhotoBannerAdapter.ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout is inflated: the ImageView itself is the item view, which ImageHolder relies
        // on when it casts.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.MATCH_PARENT));
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(UserInfoPhotoBannerAdapter.ImageHolder holder, PhotoBean data, int position, int size) {
        Glide.with(context)
                .load(data.getPhotoPath())
                .into(holder.imageView);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            // The cast holds only because onCreateHolder always passes an ImageView.
            this.imageView = (ImageView) view;
        }
    }
}
