/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): shows text that may hold emoji
 * codes. There are no emoji pictures here, so the text is shown as it is.
 */
package com.tencent.qcloud.tim.uikit.component.face;

import android.widget.TextView;

public class FaceManager {

    public static void handlerEmojiText(TextView comment, String content, boolean typing) {
        comment.setText(content);
    }
}
