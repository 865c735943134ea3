/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): one part of a message. Only custom parts (TIMCustomElem) exist here.
 */
package com.tencent.imsdk;

public class TIMElem {
}
