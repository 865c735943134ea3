/*
 * Stand-in for the PictureSelector 2.x library, whose served builds lack members this app calls:
 * the options of one gallery / camera session and its answer. There is no gallery or camera
 * screen here: the files a person picks are a setting, the system property
 * "pictureselector.pick", comma-separated local paths of images and videos (the camera takes the
 * first of them; images are told by their file extension). Missing files, and videos when only
 * images are offered (images when only videos are), are not picked; at most maxSelectNum are.
 * With compression on, each image is written as a JPEG (quality 80) into the cache folder,
 * centre-cropped to the aspect ratio first when cropping is on. The sizes are read from the file
 * handed back. The answer comes on the main thread: onResult, or onCancel when nothing is picked.
 * The image engine and the look and camera options (WeChat style, front camera, switching, custom
 * camera, buttons, compress target) have nothing to act on and are accepted without effect.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PictureSelectionModel {

    private static final String PICK_PROPERTY = "pictureselector.pick";

    private final Activity activity;
    private final int chooseMode;
    private final boolean camera;
    private int maxSelectNum = 9;
    private boolean enableCrop;
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean compress;

    PictureSelectionModel(Activity activity, int chooseMode, boolean camera) {
        this.activity = activity;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    /** Would draw the gallery's pictures; there is no gallery screen here. */
    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    /** The older name of imageEngine. */
    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return imageEngine(engine);
    }

    public PictureSelectionModel isWeChatStyle(boolean weChatStyle) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean enable) {
        enableCrop = enable;
        return this;
    }

    /** Aspect ratio of the crop, width to height. */
    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel isCompress(boolean isCompress) {
        compress = isCompress;
        return this;
    }

    public PictureSelectionModel isCompressToSpecified(boolean specified) {
        return this;
    }

    public PictureSelectionModel isCameraAroundState(boolean frontCamera) {
        return this;
    }

    public PictureSelectionModel isEnableCameraSwitch(boolean enable) {
        return this;
    }

    public PictureSelectionModel isUseCustomCamera(boolean custom) {
        return this;
    }

    public PictureSelectionModel setButtonFeatures(int features) {
        return this;
    }

    /** Picks (see the top of this file) and answers {@code listener} on the main thread. */
    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<LocalMedia> result = pick();
                if (result.isEmpty()) {
                    listener.onCancel();
                } else {
                    listener.onResult(result);
                }
            }
        });
    }

    private List<LocalMedia> pick() {
        List<LocalMedia> result = new ArrayList<>();
        int max = camera ? 1 : maxSelectNum;
        for (String path : System.getProperty(PICK_PROPERTY, "").split(",")) {
            path = path.trim();
            if (result.size() >= max || path.isEmpty() || !new File(path).isFile()) {
                continue;
            }
            boolean image = path.toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png|gif|webp|bmp|heic)");
            if (image ? chooseMode == PictureMimeType.ofVideo() : chooseMode == PictureMimeType.ofImage()) {
                continue;
            }
            String compressPath = image && compress ? compress(path, result.size()) : null;
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            if (image) {
                bounds.inJustDecodeBounds = true;
                decode(compressPath != null ? compressPath : path, bounds);
            }
            result.add(new LocalMedia(path, compressPath, Math.max(bounds.outWidth, 0),
                    Math.max(bounds.outHeight, 0)));
        }
        return result;
    }

    /** Reads through a stream of our own: decodeFile fails closing its file on the JVM host. */
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the (cropped) image as a JPEG into the cache folder; null when it can't be read. */
    private String compress(String path, int index) {
        Bitmap bitmap = decode(path, null);
        if (bitmap == null) {
            return null;
        }
        if (enableCrop && aspectRatioX > 0 && aspectRatioY > 0) {
            int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * aspectRatioX / aspectRatioY);
            int height = Math.min(bitmap.getHeight(), width * aspectRatioY / aspectRatioX);
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                    (bitmap.getHeight() - height) / 2, Math.max(width, 1), Math.max(height, 1));
        }
        File file = new File(PictureFileUtils.getCacheDir(activity),
                System.currentTimeMillis() + "_" + index + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
