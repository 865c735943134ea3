/*
 * Stand-in for the PictureSelector 2.x library, whose served builds lack members this app calls:
 * the answer of a gallery or camera, on the main thread: the picked media, or onCancel when
 * nothing was picked.
 */
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {

    void onResult(List<T> result);

    void onCancel();
}
