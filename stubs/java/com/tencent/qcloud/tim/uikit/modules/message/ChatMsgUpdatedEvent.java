/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): posted on EventBus when the open
 * chat's message list was (re)loaded, e.g. after a new message.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

public class ChatMsgUpdatedEvent {
}
