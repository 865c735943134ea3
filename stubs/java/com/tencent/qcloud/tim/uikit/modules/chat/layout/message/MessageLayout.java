/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): a chat's message list, a
 * RecyclerView (LinearLayoutManager) over a MessageListAdapter. Long press on a message offers
 * to copy its text (showItemPopMenu).
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class MessageLayout extends RecyclerView {

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageListAdapter());
    }

    @Override
    public MessageListAdapter getAdapter() {
        return (MessageListAdapter) super.getAdapter();
    }

    /** Told of presses in the list, as well as the adapter's own listener. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        getAdapter().layoutListener = listener;
    }

    /** A menu at {@code view} for the message at {@code index} of the data. */
    public void showItemPopMenu(int index, final MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("复制");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", MessageInfoUtil.getDisplayText(messageInfo)));
                return true;
            }
        });
        menu.show();
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }
}
