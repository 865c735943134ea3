/*
 * Feeds banner items into a carousel adapter and builds each page as a rounded-corner image view,
 * inset 10dp on each side. onBindView loads each item's banner URL into that view with Glide. The
 * corner radius is computed once in the constructor and shared by every page. updateData swaps in
 * a new backing list and redraws all pages.
 */
package com.belvira.cn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.belvira.cn.bean.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<BannerBean, HomeBannerAdapter.ImageHolder> {

    private Context context;

    private final int corner;


    public HomeBannerAdapter(Context context, List<BannerBean> datas) {
        super(datas);
        // The 16dp radius is converted to pixels once here, so every holder made in onCreateHolder
        // uses the same pixel value.
        corner = ConvertUtils.dp2px(16);
        this.context = context;
    }

    @Override
    public HomeBannerAdapter.ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOval(false);
        imageView.setCornerRadius(corner);
        // The page fills its parent, minus the 10dp start and end margins set just below.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMarginStart(ConvertUtils.dp2px(10));
        lp.setMarginEnd(ConvertUtils.dp2px(10));
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new HomeBannerAdapter.ImageHolder(imageView);
    }

    @Override
    public void onBindView(HomeBannerAdapter.ImageHolder holder, BannerBean data, int position, int size) {
        // Glide is bound to the context given to the constructor, not to the holder's view.
        Glide.with(context).load(data.getBannerUrl()).into(holder.imageView);

    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            // The cast holds because onCreateHolder always passes a RoundedImageView, which is an
            // ImageView subclass.
            this.imageView = (ImageView) view;
        }
    }

    /**
     * Copies the given items into a new list rather than keeping the caller's list, then redraws
     * every page. A null argument fails in addAll.
     */
    public void updateData(List<BannerBean> bannerDataList) {

        //清除原数据
        mDatas = new ArrayList<>();
        //加入新数据
        mDatas.addAll(bannerDataList);
        //刷新
        notifyDataSetChanged();

    }

}
