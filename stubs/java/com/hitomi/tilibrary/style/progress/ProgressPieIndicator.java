/*
 * Stand-in for the Transferee image preview library, which no registry serves: the loading
 * indicator laid over a preview page until its picture has loaded. The loader reports no
 * percentage, so it is a plain spinning ProgressBar.
 */
package com.hitomi.tilibrary.style.progress;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

public class ProgressPieIndicator {

    /** A new indicator view for one page. */
    public View create(Context context) {
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        return bar;
    }
}
