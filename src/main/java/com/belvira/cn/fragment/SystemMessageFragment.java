/*
 * Shows the messages of one fixed one-to-one IM conversation as a list, fetched twenty at a time.
 * initData registers that conversation with C2CChatManagerKit and gets its TIMConversation, which
 * loadChatMessages then queries. The initial load and refresh pass null to start over, and
 * load-more passes the last shown message as the anchor. Each successful fetch marks the
 * conversation read, converts the TIMMessages to MessageInfos and replaces or appends the adapter
 * data. onDestroy releases the chat manager's state.
 */
package com.belvira.cn.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.belvira.cn.R;
import com.belvira.cn.adapter.SystemMsgAdapter;
import com.belvira.cn.base.BaseFragment;
import com.belvira.cn.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageFragment extends BaseFragment {

    /**
     * Number of messages asked for in each request.
     */
    private final static int PAGE_COUNT = 20;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Set in initData; loadChatMessages uses it without a check, so it must not run before
     * initData.
     */
    protected TIMConversation mCurrentConversation;
    private C2CChatManagerKit mC2CChatManager;

    private SystemMsgAdapter adapter;

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SystemMsgAdapter();
        recyclerView.setAdapter(adapter);
        EmptyView emptyView = new EmptyView(mContext);
        emptyView.setEmptyText("暂无消息");
        adapter.setEmptyView(emptyView);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadChatMessages(null);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The last shown message is the anchor for the next page; with an empty list the
                // anchor is null, so load-more acts like a refresh.
                loadChatMessages(adapter.getItemCount() > 0 ? adapter.getItem(adapter.getItemCount() -1): null);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mC2CChatManager = C2CChatManagerKit.getInstance();
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        // The conversation id is fixed, so this screen always shows the same conversation.
        info.setId("10000");
        mC2CChatManager.setCurrentChatInfo(info);
        mCurrentConversation = TIMManager.getInstance().getConversation(
                info.getType(), //会话类型：单聊
                info.getId());                      //会话 ID
        loadChatMessages(null);
    }

    public void loadChatMessages(final MessageInfo lastMessageInfo) {
        TIMMessage lastMessage = null;
        if (lastMessageInfo != null) {
            lastMessage = lastMessageInfo.getTIMMessage();
        }
        // The result arrives in a callback; both branches end the refresh and load-more
        // indicators, so neither keeps spinning.
        mCurrentConversation.getMessage(PAGE_COUNT, lastMessage, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {//获取消息失败
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                TUIKitLog.e(TAG, "loadChatMessages() getMessage failed, code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> message) {
                // Marks the conversation read after each successful fetch; a failure is only
                // logged and does not stop the messages from showing.
                mCurrentConversation.setReadMessage(null, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        TUIKitLog.e(TAG, "loadChatMessages() setReadMessage failed, code = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        TUIKitLog.d(TAG, "loadChatMessages() setReadMessage success");
                    }
                });

                // Converts the fetched messages into the MessageInfo items the adapter holds.
                List<MessageInfo> newMessages = MessageInfoUtil.TIMMessages2MessageInfos(new ArrayList<TIMMessage>(message), false);
                // A null anchor means a fresh load, so the data is replaced; otherwise the page is
                // added after the existing items.
                if (lastMessageInfo == null) {
                    adapter.setNewData(newMessages);
                } else {
                    adapter.addData(newMessages);
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The null check covers the fragment being destroyed before initData ran.
        if (mC2CChatManager != null) {
            mC2CChatManager.destroyChat();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_system_message;
    }
}
