/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): one conversation of the logged-in user, kept in memory: its messages
 * (oldest first) and how many of them are unread. Callbacks come on the main thread.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private long unread;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** The other user's id (or the group's). */
    public String getPeer() {
        return peer;
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    /** The newest message, null when there is none. */
    public TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Stores a message of the logged-in user (read) and answers it. */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        store(msg, TIMManager.getInstance().getLoginUser(), true);
        TIMManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess(msg);
                }
            }
        });
    }

    /**
     * Up to {@code count} messages older than {@code lastMsg} (all when it is null), newest first.
     */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callBack) {
        int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
        final List<TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(messages.get(i));
        }
        TIMManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(page);
            }
        });
    }

    /** Marks every message read (the given one is not needed for that). */
    public void setReadMessage(TIMMessage lastMsg, TIMCallBack callBack) {
        if (unread > 0) {
            unread = 0;
            TIMManager.getInstance().refresh();
        }
        TIMManager.getInstance().answer(callBack);
    }

    /** Forgets the messages kept on this device. */
    public void deleteLocalMessage(TIMCallBack callBack) {
        messages.clear();
        unread = 0;
        TIMManager.getInstance().refresh();
        TIMManager.getInstance().answer(callBack);
    }

    void store(TIMMessage msg, String sender, boolean self) {
        msg.stored(this, sender, self);
        messages.add(msg);
        if (!self) {
            unread++;
        }
        TIMManager.getInstance().refresh();
    }
}
