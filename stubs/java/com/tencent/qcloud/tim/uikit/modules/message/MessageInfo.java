/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): one part of a message as the kit's
 * lists show it. Every message here is a custom one (MSG_TYPE_CUSTOM) holding the app's JSON.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

public class MessageInfo {

    public static final int MSG_TYPE_CUSTOM = 128;

    private final TIMMessage timMessage;
    private final TIMElem element;

    MessageInfo(TIMMessage timMessage, TIMElem element) {
        this.timMessage = timMessage;
        this.element = element;
    }

    public int getMsgType() {
        return element instanceof TIMCustomElem ? MSG_TYPE_CUSTOM : 0;
    }

    public TIMElem getElement() {
        return element;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    /** When it was sent or received, in seconds. */
    public long getMsgTime() {
        return timMessage.timestamp();
    }

    /** True for a message of the logged-in user. */
    public boolean isSelf() {
        return timMessage.isSelf();
    }
}
