/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): a chat screen's body, built in code:
 * the message list (MessageLayout) above the input (InputLayout). It shows the stored messages of
 * its chat, oldest first, and reloads them whenever a conversation changes while it is attached;
 * then it posts ChatMsgUpdatedEvent, and UpdateSendSelftStatusEvent with the peer's selfSend flag
 * from the peer's latest message. While its chat is the current one (C2CChatManagerKit), what it
 * shows is marked read. Messages sent from the input are stored in its conversation.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.ChatMsgUpdatedEvent;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.UpdateSendSelftStatusEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

public class ChatLayout extends LinearLayout {

    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;

    private final TIMRefreshListener refreshListener = new TIMRefreshListener() {
        @Override
        public void onRefresh() {
            loadMessages();
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    /** Sending from the input stores the message in this chat's conversation. */
    public void initDefault() {
        inputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo msg) {
                getConversation().sendMessage(msg.getTIMMessage(), null);
            }
        });
    }

    /** Shows this chat and makes it the current one. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        loadMessages();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TIMManager.getInstance().addRefreshListener(refreshListener);
    }

    /** Coming back on screen (the screen above closed) makes this chat the current one again. */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE && chatInfo != null) {
            setChatInfo(chatInfo);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeRefreshListener(refreshListener);
        if (C2CChatManagerKit.getInstance().getCurrentChatInfo() == chatInfo) {
            C2CChatManagerKit.getInstance().destroyChat();
        }
        super.onDetachedFromWindow();
    }

    private TIMConversation getConversation() {
        return TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
    }

    private void loadMessages() {
        if (chatInfo == null) {
            return;
        }
        final TIMConversation conversation = getConversation();
        conversation.getMessage(Integer.MAX_VALUE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                Collections.reverse(msgs);
                List<MessageInfo> infos = MessageInfoUtil.TIMMessages2MessageInfos(msgs, false);
                messageLayout.getAdapter().setData(infos);
                messageLayout.scrollToPosition(messageLayout.getAdapter().getItemCount() - 1);
                if (C2CChatManagerKit.getInstance().getCurrentChatInfo() == chatInfo) {
                    conversation.setReadMessage(null, null);
                }
                EventBus.getDefault().post(new ChatMsgUpdatedEvent());
                postSelfSendStatus(infos);
            }
        });
    }

    private void postSelfSendStatus(List<MessageInfo> infos) {
        for (int i = infos.size() - 1; i >= 0; i--) {
            if (!infos.get(i).isSelf()) {
                CustomMessageBean bean = MessageInfoUtil.messageInfoToCustomMessageBean(infos.get(i));
                if (bean != null && bean.data != null && bean.data.fromUser != null && bean.data.fromUser.selfSend != null) {
                    EventBus.getDefault().post(new UpdateSendSelftStatusEvent(bean.data.fromUser.selfSend));
                }
                return;
            }
        }
    }
}
