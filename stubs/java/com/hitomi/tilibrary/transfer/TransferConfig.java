/*
 * Stand-in for the Transferee image preview library, which no registry serves: what a preview
 * shows, the picture URLs, the page it opens at, the loader, placeholders and loading indicator,
 * and where the thumbnails are on screen (one ImageView, or the ImageViews with a given id in
 * the items of a RecyclerView, item i showing URL i). A thumbnail stands in while its picture
 * loads; without one, the miss placeholder does.
 */
package com.hitomi.tilibrary.transfer;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;
import com.vansz.glideimageloader.GlideImageLoader;

import java.util.Collections;
import java.util.List;

public class TransferConfig {

    GlideImageLoader imageLoader;
    int missPlaceHolder;
    int errorPlaceHolder;
    ProgressPieIndicator progressIndicator;
    /** Read at each show, so a list changed in place is previewed as it then is. */
    List<String> sourceUrlList = Collections.emptyList();
    int nowThumbnailIndex;
    private ImageView imageView;
    private RecyclerView recyclerView;
    private int imageViewId;

    private TransferConfig() {
    }

    public static Builder build() {
        return new Builder();
    }

    /** The page the preview opens at. */
    public void setNowThumbnailIndex(int index) {
        nowThumbnailIndex = index;
    }

    /** The thumbnail on screen for page {@code position}, or null. */
    Drawable thumbnail(int position) {
        ImageView view = imageView;
        if (recyclerView != null) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            View found = holder == null ? null : holder.itemView.findViewById(imageViewId);
            view = found instanceof ImageView ? (ImageView) found : null;
        }
        Drawable drawable = view == null ? null : view.getDrawable();
        // a copy: one drawable can't be shown by two views
        return drawable == null || drawable.getConstantState() == null
                ? drawable : drawable.getConstantState().newDrawable();
    }

    public static class Builder {

        private final TransferConfig config = new TransferConfig();

        public Builder setImageLoader(GlideImageLoader loader) {
            config.imageLoader = loader;
            return this;
        }

        /** Shown while a picture without a thumbnail loads. */
        public Builder setMissPlaceHolder(int resId) {
            config.missPlaceHolder = resId;
            return this;
        }

        /** Shown when a picture fails to load. */
        public Builder setErrorPlaceHolder(int resId) {
            config.errorPlaceHolder = resId;
            return this;
        }

        public Builder setProgressIndicator(ProgressPieIndicator indicator) {
            config.progressIndicator = indicator;
            return this;
        }

        public Builder setSourceUrlList(List<String> urls) {
            config.sourceUrlList = urls;
            return this;
        }

        /** Previews the one picture {@code url}, whose thumbnail is {@code imageView}. */
        public TransferConfig bindImageView(ImageView imageView, String url) {
            config.imageView = imageView;
            config.sourceUrlList = Collections.singletonList(url);
            return config;
        }

        /** Previews the URL list; item i of the RecyclerView shows URL i in view {@code imageViewId}. */
        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageViewId) {
            config.recyclerView = recyclerView;
            config.imageViewId = imageViewId;
            return config;
        }
    }
}
