/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): the entry point. It keeps who is logged in (login, reached through
 * TUIKit.login, records the user; logout clears it; the user signature is not checked, as there
 * is no service to verify it) and, in memory, each user's conversations. There is no IM server:
 * receive(fromUserId, customData) is how a message from another user arrives (for tests and
 * tools); it is handed to the message listeners, and a chat message is stored unread (the server's
 * signalling is not kept). doForeground/doBackground only record the state. Callbacks are
 * answered on the main thread, as the SDK answers asynchronously.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {

    /** Error code answered for an empty user id (invalid parameter). */
    public static final int ERR_INVALID_PARAMETERS = 6017;

    private static TIMManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile String loginUser = "";
    /** Conversations by user id, then by type and peer. */
    private final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private final List<TIMRefreshListener> refreshListeners = new ArrayList<>();
    private boolean background;
    private int backgroundUnread;

    private TIMManager() {
    }

    public static synchronized TIMManager getInstance() {
        if (instance == null) {
            instance = new TIMManager();
        }
        return instance;
    }

    /** A new app process starts with no one logged in and no conversations in memory (TUIKit.init). */
    public synchronized void restart() {
        loginUser = "";
        conversations.clear();
        background = false;
        backgroundUnread = 0;
    }

    /** The id of the logged-in user, "" when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    /** Logs {@code identifier} in; an empty id is refused with ERR_INVALID_PARAMETERS. */
    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        final boolean valid = !TextUtils.isEmpty(identifier);
        if (valid) {
            loginUser = identifier;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack == null) {
                    return;
                }
                if (valid) {
                    callBack.onSuccess();
                } else {
                    callBack.onError(ERR_INVALID_PARAMETERS, "user id is empty");
                }
            }
        });
    }

    /** Forgets the logged-in user and answers onSuccess. */
    public void logout(final TIMCallBack callBack) {
        loginUser = "";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    /** The logged-in user's conversation with {@code peer}, made when there is none yet. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        Map<String, TIMConversation> mine = conversations.get(loginUser);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            conversations.put(loginUser, mine);
        }
        TIMConversation conversation = mine.get(type + "/" + peer);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            mine.put(type + "/" + peer, conversation);
        }
        return conversation;
    }

    /** The logged-in user's conversations that hold messages. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        Map<String, TIMConversation> mine = conversations.get(loginUser);
        if (mine != null) {
            for (TIMConversation conversation : mine.values()) {
                if (conversation.getLastMsg() != null) {
                    list.add(conversation);
                }
            }
        }
        return list;
    }

    public void doForeground(TIMCallBack callBack) {
        background = false;
        answer(callBack);
    }

    public void doBackground(TIMBackgroundParam param, TIMCallBack callBack) {
        background = true;
        backgroundUnread = param.getC2cUnread();
        answer(callBack);
    }

    /** True between doBackground and doForeground. */
    public boolean isBackground() {
        return background;
    }

    /** The unread count reported by the last doBackground. */
    public int getBackgroundUnread() {
        return backgroundUnread;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void addRefreshListener(TIMRefreshListener listener) {
        refreshListeners.add(listener);
    }

    public void removeRefreshListener(TIMRefreshListener listener) {
        refreshListeners.remove(listener);
    }

    /**
     * A message from another user arrives (there is no IM server to send one): the custom data
     * (the app's JSON) is stored, unread, in the logged-in user's C2C conversation with
     * {@code fromUserId}, and the message listeners are told, on the main thread. The server's
     * signalling (calls, a frozen account, online anchors...) comes as online messages: the
     * listeners get it in that conversation, which does not keep it. Any thread.
     */
    public void receive(final String fromUserId, final String customData) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TIMCustomElem elem = new TIMCustomElem();
                elem.setData(customData.getBytes(StandardCharsets.UTF_8));
                TIMMessage msg = new TIMMessage();
                msg.addElement(elem);
                TIMConversation conversation = getConversation(TIMConversationType.C2C, fromUserId);
                if (isSignalling(customData)) {
                    msg.stored(conversation, fromUserId, false);
                } else {
                    conversation.store(msg, fromUserId, false);
                }
                for (TIMMessageListener listener : new ArrayList<>(messageListeners)) {
                    listener.onNewMessages(Collections.singletonList(msg));
                }
            }
        });
    }

    /** The server's signalling is the app's {"type":..,"body":..}; a chat message holds "data". */
    private static boolean isSignalling(String customData) {
        try {
            JsonElement json = JsonParser.parseString(customData);
            return json.isJsonObject() && json.getAsJsonObject().has("type") && !json.getAsJsonObject().has("data");
        } catch (JsonParseException e) {
            return false;
        }
    }

    void refresh() {
        for (TIMRefreshListener listener : new ArrayList<>(refreshListeners)) {
            listener.onRefresh();
        }
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    void answer(final TIMCallBack callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }
}
