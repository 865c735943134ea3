/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): a message part holding the app's own bytes (its JSON messages).
 */
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {

    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
