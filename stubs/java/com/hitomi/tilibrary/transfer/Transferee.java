/*
 * Stand-in for the Transferee image preview library, which no registry serves: a plain
 * full-screen preview Dialog, a black ViewPager with one page per picture of the applied
 * TransferConfig, opening at its current index. Each page shows its picture fitted to the
 * screen, loaded by the config's loader, with the loading indicator over it until it has
 * loaded. A tap on a picture closes the preview. There is no zoom-in animation from the
 * thumbnail.
 */
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class Transferee {

    private final Context context;
    private TransferConfig config;
    private Dialog dialog;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    /** Opens the preview of the applied config (closing one still open). */
    public void show() {
        destroy();
        final TransferConfig config = this.config;
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return config.sourceUrlList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final FrameLayout page = new FrameLayout(context);
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        destroy();
                    }
                });
                page.addView(imageView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                final View indicator = config.progressIndicator == null ? null
                        : config.progressIndicator.create(context);
                if (indicator != null) {
                    page.addView(indicator, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.CENTER));
                }
                Drawable placeholder = config.thumbnail(position);
                if (placeholder == null && config.missPlaceHolder != 0) {
                    placeholder = ContextCompat.getDrawable(context, config.missPlaceHolder);
                }
                config.imageLoader.loadImage(config.sourceUrlList.get(position), imageView,
                        placeholder, config.errorPlaceHolder, new Runnable() {
                            @Override
                            public void run() {
                                if (indicator != null) {
                                    page.removeView(indicator);
                                }
                            }
                        });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(config.nowThumbnailIndex);
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(pager);
        dialog.show();
    }

    /** Closes the preview. */
    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
