/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): told of messages that arrive from other users (TUIKit listens).
 */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {

    /** Returns true when the messages were handled. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
