/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): turns SDK messages into the kit's
 * MessageInfo and back, and reads the app's CustomMessageBean from one.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class MessageInfoUtil {

    private static final Gson GSON = new Gson();

    /** A new message holding {@code data} (the app's JSON) as its custom part, not yet sent. */
    public static MessageInfo buildCustomMessage(String data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return new MessageInfo(msg, elem);
    }

    /** One MessageInfo for each part of the message. */
    public static List<MessageInfo> TIMMessage2MessageInfo(TIMMessage msg, boolean isGroup) {
        List<MessageInfo> list = new ArrayList<>();
        for (int i = 0; i < msg.getElementCount(); i++) {
            list.add(new MessageInfo(msg, msg.getElement(i)));
        }
        return list;
    }

    public static List<MessageInfo> TIMMessages2MessageInfos(List<TIMMessage> msgs, boolean isGroup) {
        List<MessageInfo> list = new ArrayList<>();
        for (TIMMessage msg : msgs) {
            list.addAll(TIMMessage2MessageInfo(msg, isGroup));
        }
        return list;
    }

    /** The app's bean from the custom part; null when it holds no JSON object. */
    public static CustomMessageBean messageInfoToCustomMessageBean(MessageInfo info) {
        try {
            return GSON.fromJson(getData(info), CustomMessageBean.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * The text a list shows for the message: its content, with the gift or voice length; other
     * JSON (signalling) as [自定义消息], plain text as it is.
     */
    public static String getDisplayText(MessageInfo info) {
        CustomMessageBean bean = messageInfoToCustomMessageBean(info);
        if (bean == null) {
            return getData(info);
        }
        if (bean.data == null) {
            return "[自定义消息]";
        }
        CustomMessageBean.DataBean data = bean.data;
        if ("gift".equals(data.msgType) && data.gift != null) {
            return data.content + " " + data.gift.name + " x" + data.gift.number;
        }
        if ("audio".equals(data.msgType) && data.audio != null) {
            return data.content + " " + data.audio.duration + "\"";
        }
        return data.content;
    }

    private static String getData(MessageInfo info) {
        return new String(((TIMCustomElem) info.getElement()).getData(), StandardCharsets.UTF_8);
    }
}
