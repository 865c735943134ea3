package com.belvira.cn.util;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

/**
 * Image loading through Glide. A plain grey shows until the image arrives, and stays when the
 * url is empty or fails.
 */
public class GlideUtils {

    private static final int PLACEHOLDER_COLOR = 0xFFEEEEEE;
    private static final int COVER_COLOR = 0xFF333333;
    // Edge of the tiny bitmap a blurred load decodes; the view stretches it with filtering.
    private static final int BLUR_SIZE = 24;

    public static void loadAvatar(String url, ImageView imageView) {
        Glide.with(imageView).load(url).placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .centerCrop().into(imageView);
    }

    public static void loadBlurAvatar(String url, ImageView imageView) {
        Glide.with(imageView).load(url).placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .override(BLUR_SIZE).into(imageView);
    }

    /** As above, with the given drawable (shown sharp) until the image arrives. */
    public static void loadBlurAvatar(String url, @DrawableRes int placeholder, ImageView imageView) {
        Glide.with(imageView).load(url).placeholder(placeholder).override(BLUR_SIZE).into(imageView);
    }

    /** The cover url is the video's first frame as a picture. */
    public static void loadVideoCover(String url, ImageView imageView) {
        Glide.with(imageView).load(url).placeholder(new ColorDrawable(COVER_COLOR))
                .centerCrop().into(imageView);
    }
}
