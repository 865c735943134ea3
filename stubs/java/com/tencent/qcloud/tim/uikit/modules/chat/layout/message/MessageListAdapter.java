/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): the rows of a chat's message list,
 * built in code: first a line of chat tips (unless setAddChatTips(false)), then each message with
 * the sender's photo, the user's own on the right. A message shows its text (MessageInfoUtil.
 * getDisplayText), or its picture in the view with the app's id picture_iv. Tapping a photo or
 * long-pressing a message tells the listeners (with the adapter position); tapping a picture
 * posts OnPictureClickEvent; tapping a voice message plays it.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.OnPictureClickEvent;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TIPS = 0;
    private static final int TYPE_PEER = 1;
    private static final int TYPE_SELF = 2;

    private final List<MessageInfo> data = new ArrayList<>();
    private boolean addChatTips = true;
    private MessageLayout.OnItemClickListener onItemClickListener;
    MessageLayout.OnItemClickListener layoutListener;
    private MediaPlayer player;

    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setAddChatTips(boolean addChatTips) {
        this.addChatTips = addChatTips;
        notifyDataSetChanged();
    }

    public List<MessageInfo> getData() {
        return data;
    }

    public void setData(List<MessageInfo> messages) {
        data.clear();
        data.addAll(messages);
        notifyDataSetChanged();
    }

    private int tipsCount() {
        return addChatTips ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return data.size() + tipsCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < tipsCount()) {
            return TYPE_TIPS;
        }
        return data.get(position - tipsCount()).isSelf() ? TYPE_SELF : TYPE_PEER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == TYPE_TIPS) {
            TextView tips = new TextView(context);
            tips.setText("温馨提示：请文明聊天，谨防诈骗");
            tips.setTextColor(Color.GRAY);
            tips.setGravity(Gravity.CENTER);
            tips.setPadding(0, dp(context, 8), 0, dp(context, 8));
            tips.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(tips) {
            };
        }
        return new Holder(context, viewType == TYPE_SELF);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (!(viewHolder instanceof Holder)) {
            return;
        }
        final Holder holder = (Holder) viewHolder;
        final MessageInfo info = data.get(position - tipsCount());
        CustomMessageBean bean = MessageInfoUtil.messageInfoToCustomMessageBean(info);
        final CustomMessageBean.DataBean d = bean == null ? null : bean.data;
        final boolean picture = d != null && "picture".equals(d.msgType) && d.picture != null;
        holder.text.setText(MessageInfoUtil.getDisplayText(info));
        holder.text.setVisibility(picture ? View.GONE : View.VISIBLE);
        holder.picture.setVisibility(picture ? View.VISIBLE : View.GONE);
        if (picture) {
            Glide.with(holder.picture).load(d.picture.url).into(holder.picture);
        }
        Glide.with(holder.icon).load(d == null || d.fromUser == null ? null : d.fromUser.photo).into(holder.icon);
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (MessageLayout.OnItemClickListener listener : listeners()) {
                    listener.onUserIconClick(v, holder.getAdapterPosition(), info);
                }
            }
        });
        holder.bubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                for (MessageLayout.OnItemClickListener listener : listeners()) {
                    listener.onMessageLongClick(v, holder.getAdapterPosition(), info);
                }
                return true;
            }
        });
        holder.bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picture) {
                    EventBus.getDefault().post(new OnPictureClickEvent(holder.getAdapterPosition(), d.picture.url));
                } else if (d != null && "audio".equals(d.msgType) && d.audio != null) {
                    play(d.audio.url);
                }
            }
        });
    }

    private List<MessageLayout.OnItemClickListener> listeners() {
        List<MessageLayout.OnItemClickListener> listeners = new ArrayList<>();
        if (layoutListener != null) {
            listeners.add(layoutListener);
        }
        if (onItemClickListener != null) {
            listeners.add(onItemClickListener);
        }
        return listeners;
    }

    private void play(String url) {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (IOException e) {
            TUIKitLog.e("MessageListAdapter", "play " + url + ": " + e);
        }
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final LinearLayout bubble;
        final TextView text;
        final ImageView picture;

        Holder(Context context, boolean self) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setGravity(self ? Gravity.END : Gravity.START);
            row.setPadding(dp(context, 8), dp(context, 6), dp(context, 8), dp(context, 6));
            icon = new ImageView(context);
            icon.setBackgroundColor(Color.LTGRAY);
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bubble = new LinearLayout(context);
            bubble.setOrientation(LinearLayout.VERTICAL);
            bubble.setBackgroundColor(self ? Color.rgb(0x95, 0xEC, 0x69) : Color.rgb(0xEE, 0xEE, 0xEE));
            bubble.setPadding(dp(context, 10), dp(context, 8), dp(context, 10), dp(context, 8));
            text = new TextView(context);
            text.setTextColor(Color.BLACK);
            text.setMaxWidth(dp(context, 240));
            bubble.addView(text);
            picture = new ImageView(context);
            picture.setId(context.getResources().getIdentifier("picture_iv", "id", context.getPackageName()));
            picture.setBackgroundColor(Color.LTGRAY);
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bubble.addView(picture, new LinearLayout.LayoutParams(dp(context, 120), dp(context, 120)));
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40));
            LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bubbleParams.setMargins(dp(context, 8), 0, dp(context, 8), 0);
            if (self) {
                row.addView(bubble, bubbleParams);
                row.addView(icon, iconParams);
            } else {
                row.addView(icon, iconParams);
                row.addView(bubble, bubbleParams);
            }
        }
    }
}
