/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): told when a conversation changed (a message stored, read or deleted),
 * so the kit's lists can show it.
 */
package com.tencent.imsdk;

public interface TIMRefreshListener {

    void onRefresh();
}
