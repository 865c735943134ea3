/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): posted on EventBus when the open
 * chat shows a message from the peer: the peer's selfSend flag from it (data.fromUser.selfSend).
 */
package com.tencent.qcloud.tim.uikit.modules.message;

public class UpdateSendSelftStatusEvent {

    private final String sendSelfStatus;

    public UpdateSendSelftStatusEvent(String sendSelfStatus) {
        this.sendSelfStatus = sendSelfStatus;
    }

    public String getSendSelfStatus() {
        return sendSelfStatus;
    }
}
