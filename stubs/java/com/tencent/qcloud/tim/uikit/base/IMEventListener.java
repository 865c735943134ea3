/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): told of messages from other users;
 * the app overrides what it needs (TUIKit.addIMEventListener).
 */
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

public class IMEventListener {

    public void onNewMessages(List<TIMMessage> msgs) {
    }
}
