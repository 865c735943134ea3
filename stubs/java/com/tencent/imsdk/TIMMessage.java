/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): one message, its parts, sender, time and conversation. Sender, time
 * and conversation are set when the message is stored (sent or received).
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {

    private final List<TIMElem> elements = new ArrayList<>();
    private TIMConversation conversation;
    private String sender;
    private boolean self;
    private long timestamp;

    public void addElement(TIMElem elem) {
        elements.add(elem);
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    /** The conversation the message is stored in, null before it is sent. */
    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    /** True for a message the logged-in user sent. */
    public boolean isSelf() {
        return self;
    }

    /** When it was stored, in seconds. */
    public long timestamp() {
        return timestamp;
    }

    void stored(TIMConversation conversation, String sender, boolean self) {
        this.conversation = conversation;
        this.sender = sender;
        this.self = self;
        this.timestamp = System.currentTimeMillis() / 1000;
    }
}
