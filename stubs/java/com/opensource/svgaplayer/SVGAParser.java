/*
 * Stand-in for the SVGAPlayer animation library, which no registry serves: the real parser
 * downloads and decodes an .svga file for its renderer, which is not available here. So nothing
 * is fetched: a URL that names a place (a host, or a file path) answers onComplete with an
 * entity for it, any other onError, on the main thread.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.net.URL;

public class SVGAParser {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        final boolean valid = "file".equals(url.getProtocol())
                ? !TextUtils.isEmpty(url.getPath()) : !TextUtils.isEmpty(url.getHost());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    callback.onComplete(new SVGAVideoEntity(url));
                } else {
                    callback.onError();
                }
            }
        });
    }

    public interface ParseCompletion {

        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
