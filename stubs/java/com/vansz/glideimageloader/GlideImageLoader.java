/*
 * Stand-in for Transferee's Glide image loader module, which no registry serves: loads the
 * preview's pictures with Glide (the real library), reporting when each load has ended.
 */
package com.vansz.glideimageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideImageLoader {

    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    /**
     * Shows {@code placeholder} while {@code url} loads into {@code imageView}, the drawable
     * {@code errorRes} when it fails; {@code done} runs when the load has ended either way.
     */
    public void loadImage(String url, ImageView imageView, Drawable placeholder, int errorRes,
                          final Runnable done) {
        Glide.with(context).load(url).placeholder(placeholder).error(errorRes)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        done.run();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        done.run();
                        return false;
                    }
                })
                .into(imageView);
    }
}
