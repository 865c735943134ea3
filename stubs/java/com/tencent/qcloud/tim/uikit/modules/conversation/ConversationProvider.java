/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): the conversations a list shows;
 * ConversationManagerKit renews them when a conversation changes, and the attached adapter
 * redraws.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider {

    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private ConversationListAdapter adapter;

    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<ConversationInfo> conversations) {
        dataSource.clear();
        dataSource.addAll(conversations);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    void attachAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }
}
