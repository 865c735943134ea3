package com.belvira.cn.util;

import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.vansz.glideimageloader.GlideImageLoader;

import java.util.List;

/** The big-picture preview of a RecyclerView's images. */
public class TransferConfigUtils {

    /**
     * Previews {@code urls} (kept, not copied: later changes to the list show), item i of
     * {@code recyclerView} holding the thumbnail of URL i in the view {@code imageViewId}; the
     * thumbnail shows while its picture loads.
     */
    public static TransferConfig init(RecyclerView recyclerView, int imageViewId, List<String> urls) {
        return TransferConfig.build()
                .setSourceUrlList(urls)
                .setImageLoader(GlideImageLoader.with(recyclerView.getContext()))
                .setProgressIndicator(new ProgressPieIndicator())
                .bindRecyclerView(recyclerView, imageViewId);
    }
}
