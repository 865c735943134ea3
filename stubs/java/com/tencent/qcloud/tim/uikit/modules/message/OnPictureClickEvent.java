/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): posted on EventBus when a picture
 * message is tapped: its position in the message list and the picture's address.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

public class OnPictureClickEvent {

    private final int position;
    private final String url;

    public OnPictureClickEvent(int position, String url) {
        this.position = position;
        this.url = url;
    }

    public int getPosition() {
        return position;
    }

    public String getUrl() {
        return url;
    }
}
