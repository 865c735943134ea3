/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): the conversation list, a
 * RecyclerView; its settings (text sizes in sp, round photos, the unread badge) apply to the
 * rows its ConversationListAdapter draws.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ConversationListLayout extends RecyclerView {

    int topTextSize = 16;
    int bottomTextSize = 14;
    int dateTextSize = 10;
    boolean roundIcon;
    boolean unreadDotDisabled;
    OnItemClickListener onItemClickListener;

    public ConversationListLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setAdapter(ConversationListAdapter adapter) {
        adapter.listLayout = this;
        super.setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setItemTopTextSize(int size) {
        topTextSize = size;
    }

    public void setItemBottomTextSize(int size) {
        bottomTextSize = size;
    }

    public void setItemDateTextSize(int size) {
        dateTextSize = size;
    }

    public void enableItemRoundIcon(boolean round) {
        roundIcon = round;
    }

    public void disableItemUnreadDot(boolean disable) {
        unreadDotDisabled = disable;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }
}
