/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): the kind of a conversation, one peer (C2C) or a group.
 */
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C,
    Group
}
