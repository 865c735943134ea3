package com.belvira.cn.bean;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.List;

/**
 * Reads the IM custom messages that are call signalling rather than chat: a video-call invite is
 * the server's JSON {"type":"4","body":{...}} (as IMParseUtils reads it).
 */
public class CustomMessage {

    private static final Gson gson = new Gson();

    /** The first video-call invite among the messages, or null when there is none. */
    public static Object convert2VideoCallData(List<TIMMessage> msgs) {
        for (MessageInfo messageInfo : MessageInfoUtil.TIMMessages2MessageInfos(msgs, false)) {
            if (messageInfo.getElement() instanceof TIMCustomElem) {
                try {
                    IMBaseBean<VideoCallReqeustBean> bean = gson.fromJson(new String(((TIMCustomElem) messageInfo.getElement()).getData()),
                            new TypeToken<IMBaseBean<VideoCallReqeustBean>>() {
                            }.getType());
                    if (bean != null && "4".equals(bean.getType())) {
                        return bean;
                    }
                } catch (JsonParseException e) {
                    // not JSON: a chat text, no call
                }
            }
        }
        return null;
    }
}
