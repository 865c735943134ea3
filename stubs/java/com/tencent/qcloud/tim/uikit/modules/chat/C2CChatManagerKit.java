/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): keeps which one-to-one chat is on
 * screen; a ChatLayout showing that chat marks its messages read as they come.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class C2CChatManagerKit {

    private static C2CChatManagerKit instance;

    private ChatInfo currentChatInfo;

    private C2CChatManagerKit() {
    }

    public static synchronized C2CChatManagerKit getInstance() {
        if (instance == null) {
            instance = new C2CChatManagerKit();
        }
        return instance;
    }

    public void setCurrentChatInfo(ChatInfo info) {
        currentChatInfo = info;
    }

    /** The chat on screen, null when none. */
    public ChatInfo getCurrentChatInfo() {
        return currentChatInfo;
    }

    public void destroyChat() {
        currentChatInfo = null;
    }
}
