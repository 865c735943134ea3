package com.belvira.cn.util;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;

/** The picture selector's app-wide engines (handed over by MyApplication). */
public class PictureSelectorEngineImp implements PictureSelectorEngine {

    @Override
    public ImageEngine createImageEngine() {
        return GlideEngine.createGlideEngine();
    }
}
