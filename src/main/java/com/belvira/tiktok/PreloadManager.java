package com.belvira.tiktok;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Fetches the start of each video the feed is about to show into the cache dir, one at a time in
 * the order asked; a video that fits in it whole then plays from disk. A task is dropped when its
 * page goes.
 */
public class PreloadManager {
    /** Bytes fetched from the start of a video. */
    private static final int PRELOAD_LENGTH = 512 * 1024;
    private static final int TIMEOUT_MS = 10_000;
    private static PreloadManager instance;

    private final File cacheDir;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "video-preload");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, Future<?>> tasks = new HashMap<>();

    private PreloadManager(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-preload");
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager(context.getApplicationContext());
        }
        return instance;
    }

    /** position is the video's page: pages are asked for in the order they come up. */
    public void addPreloadTask(String url, int position) {
        if (!TextUtils.isEmpty(url) && !tasks.containsKey(url)) {
            tasks.put(url, executor.submit(() -> preload(url)));
        }
    }

    public void removePreloadTask(String url) {
        Future<?> task = tasks.remove(url);
        if (task != null) {
            task.cancel(true);
        }
    }

    /** Where the player takes the video from: its cached copy when the whole of it is there, else the URL. */
    public String getPlayUrl(String url) {
        File whole = whole(url);
        return whole.exists() ? whole.getPath() : url;
    }

    private File whole(String url) {
        return new File(cacheDir, Integer.toHexString(url.hashCode()) + ".mp4");
    }

    private void preload(String url) {
        File file = new File(cacheDir, Integer.toHexString(url.hashCode()));
        if (file.exists() || whole(url).exists() || !(cacheDir.isDirectory() || cacheDir.mkdirs())) {
            return;
        }
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int total = 0;
                int n = 0;
                while (total < PRELOAD_LENGTH && !Thread.currentThread().isInterrupted() && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    total += n;
                }
                // the end came before the preload's length: the file is the whole video
                if (n == -1) {
                    out.close();
                    file.renameTo(whole(url));
                }
            }
            if (Thread.interrupted()) {
                file.delete();
                whole(url).delete();
            }
        } catch (IOException e) {
            file.delete();
        }
    }
}
