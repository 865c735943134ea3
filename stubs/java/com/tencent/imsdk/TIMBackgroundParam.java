/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): what the app reports when it goes to the background (the unread
 * count a push badge would show).
 */
package com.tencent.imsdk;

public class TIMBackgroundParam {

    private int c2cUnread;

    public int getC2cUnread() {
        return c2cUnread;
    }

    public void setC2cUnread(int c2cUnread) {
        this.c2cUnread = c2cUnread;
    }
}
