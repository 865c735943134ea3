/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): the custom emoji settings; the
 * app adds no emoji and none is needed here.
 */
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
