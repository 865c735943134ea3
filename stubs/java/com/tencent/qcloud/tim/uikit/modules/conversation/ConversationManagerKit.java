/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): builds the logged-in user's
 * conversation list from TIMManager: pinned ones first, then the newest. A row's name and photo
 * are the peer's, from the last message's users (the peer's id when it names none). The provider
 * handed out by loadConversation is renewed whenever a conversation changes. Pins are kept in
 * memory.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConversationManagerKit implements TIMRefreshListener {

    private static ConversationManagerKit instance;

    private final Set<String> topIds = new HashSet<>();
    private ConversationProvider provider;

    private ConversationManagerKit() {
    }

    public static synchronized ConversationManagerKit getInstance() {
        if (instance == null) {
            instance = new ConversationManagerKit();
            TIMManager.getInstance().addRefreshListener(instance);
        }
        return instance;
    }

    /** Answers onSuccess with a ConversationProvider holding the list. */
    public void loadConversation(IUIKitCallBack callBack) {
        provider = new ConversationProvider();
        provider.setDataSource(buildList());
        callBack.onSuccess(provider);
    }

    public boolean isTop(String id) {
        return topIds.contains(id);
    }

    public void setConversationTop(String id, boolean top) {
        if (top) {
            topIds.add(id);
        } else {
            topIds.remove(id);
        }
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (provider != null) {
            provider.setDataSource(buildList());
        }
    }

    private List<ConversationInfo> buildList() {
        List<ConversationInfo> list = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            list.add(toInfo(conversation));
        }
        Collections.sort(list, new Comparator<ConversationInfo>() {
            @Override
            public int compare(ConversationInfo a, ConversationInfo b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.getLastMessageTime(), a.getLastMessageTime());
            }
        });
        return list;
    }

    private ConversationInfo toInfo(TIMConversation conversation) {
        TIMMessage last = conversation.getLastMsg();
        MessageInfo message = MessageInfoUtil.TIMMessage2MessageInfo(last, false).get(0);
        CustomMessageBean bean = MessageInfoUtil.messageInfoToCustomMessageBean(message);
        CustomMessageBean.DataBean.UserBean peer = null;
        if (bean != null && bean.data != null) {
            peer = last.isSelf() ? bean.data.toUser : bean.data.fromUser;
        }
        ConversationInfo info = new ConversationInfo();
        info.setId(conversation.getPeer());
        info.setTitle(peer == null || TextUtils.isEmpty(peer.nickname) ? conversation.getPeer() : peer.nickname);
        info.setIconUrl(peer == null ? null : peer.photo);
        info.setLastMessage(MessageInfoUtil.getDisplayText(message));
        info.setLastMessageTime(last.timestamp());
        info.setUnRead((int) conversation.getUnreadMessageNum());
        info.setTop(isTop(conversation.getPeer()));
        info.setGroup(conversation.getType() == TIMConversationType.Group);
        return info;
    }
}
