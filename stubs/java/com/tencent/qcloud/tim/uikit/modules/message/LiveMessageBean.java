/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): one line of a live room's message
 * list: a tip or a member's text, and whether the user sent it.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

public class LiveMessageBean {

    private boolean tips;
    private boolean selfSend;
    private String content;

    public boolean isTips() {
        return tips;
    }

    public boolean isSelfSend() {
        return selfSend;
    }

    public String getContent() {
        return content;
    }
}
