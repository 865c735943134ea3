/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): the kit's general settings; the
 * app keeps the defaults and none is needed here.
 */
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
