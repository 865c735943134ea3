/*
 * Shows the IM conversation list in a fragment. initView puts a fresh adapter on the
 * ConversationLayout's list, styles the rows, hooks item clicks, and then loads conversations;
 * when the load succeeds, the provider is handed to the adapter. Tapping a row builds a ChatInfo
 * from that conversation and opens ChatActivity. A MessagePresenter is created, but each
 * MessageView callback here is empty, so presenter results leave the screen unchanged.
 */
package com.belvira.cn.fragment;

import android.view.View;

import butterknife.BindView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.belvira.cn.R;
import com.belvira.cn.activity.ChatActivity;
import com.belvira.cn.base.BaseMVPFragment;
import com.belvira.cn.bean.BannerBean;
import com.belvira.cn.contract.MessageContract;
import com.belvira.cn.presenter.MessagePresenter;

import java.util.List;

public class MessageItemFragment extends BaseMVPFragment<MessagePresenter> implements MessageContract.MessageView {

    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;

    public ConversationListAdapter adapter;



    public static MessageItemFragment create() {
        return new MessageItemFragment();
    }

    @Override
    protected void initView() {
        initMessage();
    }

    private void initMessage() {
        //直接从控件层获取会话列表并设置适配器
        adapter = new ConversationListAdapter();
        mConversationLayout.getConversationList().setAdapter(adapter);
        customizeConversationListLayout();

        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                startChatActivity(messageInfo);
            }
        });

        // Runs last so the adapter already exists when onSuccess calls setDataProvider on it.
        loadConversation();
    }

    private void customizeConversationListLayout() {
        ConversationListLayout layout = mConversationLayout.getConversationList();
        layout.setItemTopTextSize(16);
        layout.setItemBottomTextSize(14);
        layout.setItemDateTextSize(10);
        layout.enableItemRoundIcon(true);
        layout.disableItemUnreadDot(false);
    }

    private void loadConversation() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The callback's data arrives as an Object, so it is cast to the
                // ConversationProvider that the adapter reads its rows from.
                ConversationProvider dataSource = (ConversationProvider) data;
                adapter.setDataProvider(dataSource);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Every error code and message is reduced to one long toast saying that loading
                // messages failed. The adapter is not touched, so the list keeps whatever provider
                // it had.
                ToastUtil.toastLongMessage("加载消息失败");
            }
        });
    }

    // 点击会话列表item，进入单聊或群聊界面
    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // Group conversations open as Group chats and all others as one-to-one C2C chats. The
        // conversation id and title become the chat id and name, so a group row titled X opens a
        // Group chat named X.
        chatInfo.setType(conversationInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        ChatActivity.startChatActivity(getContext(), chatInfo);
    }

    @Override
    protected void initData() {
        // Adds nothing beyond the base class.
        super.initData();
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_item;
    }

    @Override
    public void loadBannerSuccess(List<BannerBean> imageBeanList) {

    }

    @Override
    public void loadBannerFail(String message) {

    }

    @Override
    public void showMessageItemSuccess() {

    }

    @Override
    public void showMessageItemFail() {

    }

}
