/*
 * Runs a one-to-one chat screen built on the Tencent chat UI kit, adding uploaded voice and
 * picture messages, paid gifts with SVGA animations, video-call requests, follow state and topic
 * suggestions. Opening data comes from the ChatInfo extra, and the presenter's network results
 * come back through the ChatContract.View callbacks. All outgoing custom messages reuse one
 * CustomMessageBean: each send fills in its type, content, time and payload, serializes the bean
 * with Gson and passes the JSON to the input layout's message handler. EventBus subscriptions
 * handle gift animations, follow changes, picture previews, message-list updates and the self-send
 * flag.
 */
package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.ChatMsgUpdatedEvent;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.OnPictureClickEvent;
import com.tencent.qcloud.tim.uikit.modules.message.UpdateSendSelftStatusEvent;
import com.vansz.glideimageloader.GlideImageLoader;
import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.AddFavoriteEvent;
import com.belvira.cn.bean.BlacklistStatusBean;
import com.belvira.cn.bean.GiftBean;
import com.belvira.cn.bean.GiftSendEvent;
import com.belvira.cn.bean.GiftSendResultBean;
import com.belvira.cn.bean.PersonalInfoBean;
import com.belvira.cn.bean.TopicBean;
import com.belvira.cn.bean.VideoCallBean;
import com.belvira.cn.contract.ChatContract;
import com.belvira.cn.oss.Callback;
import com.belvira.cn.presenter.ChatPresenter;
import com.belvira.cn.util.AliOssUtil;
import com.belvira.cn.util.ConfigPreferenceUtil;
import com.belvira.cn.util.GlideEngine;
import com.belvira.cn.util.PermissionUtils;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.EmptyView;
import com.belvira.cn.view.GiftsDialog;
import com.belvira.cn.view.TopicDialog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lifecycle order matters: initView reads mChatInfo and mUserId, so getBundleData must already
 * have run, and the audio and picture upload callbacks use aliOssUtil, which is only created in
 * initData.
 */
public class ChatActivity extends BaseMVPActivity<ChatPresenter> implements ChatContract.View {

    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;
    @BindView(R.id.svg_iv)
    SVGAImageView svgaImageView;
    @BindView(R.id.add_watch_iv)
    ImageView ivAddWatch;

    @BindView(R.id.gift_send_iv)
    ImageView ivGiftSend;

    @BindView(R.id.setting_iv)
    ImageView ivSetting;

    @BindView(R.id.empty_view)
    EmptyView emptyView;

    private PermissionUtils permissionUtils;

    /**
     * Id of the other party, copied from the ChatInfo extra; it is used for follow, gift, call and
     * blacklist requests.
     */
    private String targetId;

    private String mUserId;

    private Transferee transferee;

    /**
     * True when the conversation id is "10000"; it hides entry points and skips every network load
     * in initData.
     */
    private boolean isSystemMsg;

    private boolean isCustomeMsg;

    private AliOssUtil aliOssUtil;

    /**
     * Set from the blacklist status query and flipped by the add and remove success callbacks.
     */
    private boolean hasAddBlacklist;

    private GiftsDialog giftsDialog;

    private TopicDialog topicDialog;

    private InputLayout inputLayout;

    private List<GiftBean> giftList;

    private List<TopicBean> topicList;

    /**
     * The gift tapped most recently in the dialog; sendGiftSuccess builds the message and
     * animation from it, so it reflects whichever tap came last.
     */
    private GiftBean currentGift;

    private PersonalInfoBean userInfoBean;

    private SVGAParser svgaParser;

    private ChatInfo mChatInfo;

    private Gson gson;

    private InputLayout.MessageHandler messageHandler;

    @Override
    protected void initView() {
        // The input layout is cached first because the handler, the custom bean and several
        // listeners below all hang off it.
        inputLayout = mChatLayout.getInputLayout();
        emptyView.setEmptyText("暂无消息");
        gson = new Gson();
        svgaParser = new SVGAParser(this);
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        // Outgoing messages go through this handler so they take the kit's normal send path.
        messageHandler = inputLayout.getmMessageHandler();
        // Builds the shared sender/receiver template once; every later send mutates this same
        // instance.
        customMessageBean = getCustomMessageBean();
        inputLayout.setCustomMessageBean(customMessageBean);
        // Voice recordings are not sent as native audio messages: the file is uploaded to OSS
        // first and only its URL goes out inside a custom message.
        inputLayout.setMessageSendListener(new InputLayout.MessageSendListener() {
            @Override
            public void onAudioMessageSend(String audioPath, int duration) {
                //发送语音
                showLoading();
                // The loading indicator stays up until the upload either succeeds or fails. On
                // failure no message is sent and the user is told so.
                aliOssUtil.ossUpload(audioPath, new Callback() {

                    @Override
                    public void onSuccess(Object request, Object result, String objectKey) {
                        hideLoading();
                        CustomMessageBean.DataBean.AudioBean audioBean = new CustomMessageBean.DataBean.AudioBean();
                        audioBean.duration = duration;
                        // The callback supplies only the object key, so the full download URL is
                        // formed by prefixing the OSS host.
                        audioBean.url = AliOssUtil.appendAliOssHost(objectKey);
                        customMessageBean.data.audio = audioBean;
                        customMessageBean.data.msgType = "audio";
                        customMessageBean.data.content = "【语音】";
                        customMessageBean.data.time = System.currentTimeMillis();
                        // Gson leaves out null fields, but payloads set by earlier sends, such as
                        // a previous picture, are still on the shared bean and get serialized too.
                        String audioMsg = gson.toJson(customMessageBean, new TypeToken<CustomMessageBean>() {
                        }.getType());
                        messageHandler.sendMessage(MessageInfoUtil.buildCustomMessage(audioMsg));
                    }

                    @Override
                    public void onFailure(Object request, ClientException clientException, ServiceException serviceException) {
                        hideLoading();
                        ToastUtils.showToast("上传失败，请重试！");
                    }
                });
            }
        });
        // The long-click listener is set on the MessageLayout and the avatar-click listener is set
        // separately on its adapter below; each one leaves the other callback empty.
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The popup menu receives the clicked position shifted down by one.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }
        });
        inputLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        ivGiftSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog exists only after showGiftList has run, so taps before the gift list
                // arrives do nothing.
                if (giftsDialog != null) {
                    giftsDialog.show();
                }
            }
        });

        // When the stored "isVerify" flag is true, the video-call icon is hidden; its click
        // listener is still attached below.
        if (ConfigPreferenceUtil.getInstance().getBoolean("isVerify", false)) {
            inputLayout.getVideoChatImagView().setVisibility(View.GONE);
        }

        inputLayout.getVideoChatImagView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCallRequest();
            }
        });

        inputLayout.ivPictureSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicture();
            }
        });

        mChatLayout.getMessageLayout().getAdapter().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Avatar taps open a profile only in ordinary conversations, not in the "10000" or
                // "10001" ones. The member id is read from the message's own custom payload.
                if (!isSystemMsg && !isCustomeMsg) {
                    CustomMessageBean customMessageBean = MessageInfoUtil.messageInfoToCustomMessageBean(messageInfo);
                    String memberId = customMessageBean.data.fromUser.memberId;
                    UserInfoActivity.startUserInfoActivity(ChatActivity.this, Integer.valueOf(memberId));
                }
            }
        });

        initSystemMsgView();
        transferee = Transferee.getDefault(this);
    }

    private CustomMessageBean customMessageBean;

    /**
     * Single-image picker with compression on. The compressed file path is uploaded, and the
     * media's width and height go into the picture payload so the receiver can size it.
     */
    private void selectPicture() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .isEnableCrop(false)
                .withAspectRatio(1, 1)
                .isCompress(true)
                .isCompressToSpecified(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // maxSelectNum is 1, so the first entry is the only one the picker
                        // returns.
                        LocalMedia media = result.get(0);
                        String pathurl = media.getCompressPath();
                        showLoading();
                        aliOssUtil.ossUpload(pathurl, new Callback() {

                            @Override
                            public void onSuccess(Object request, Object result, String objectKey) {
                                hideLoading();
                                CustomMessageBean.DataBean.PictureBean pictureBean = new CustomMessageBean.DataBean.PictureBean();
                                pictureBean.width = media.getWidth();
                                pictureBean.height = media.getHeight();
                                pictureBean.url = AliOssUtil.appendAliOssHost(objectKey);
                                customMessageBean.data.picture = pictureBean;
                                customMessageBean.data.msgType = "picture";
                                customMessageBean.data.content = "【图片】";
                                customMessageBean.data.time = System.currentTimeMillis();
                                String pictureMsg = gson.toJson(customMessageBean, new TypeToken<CustomMessageBean>() {
                                }.getType());
                                messageHandler.sendMessage(MessageInfoUtil.buildCustomMessage(pictureMsg));
                            }

                            @Override
                            public void onFailure(Object request, ClientException clientException, ServiceException serviceException) {
                                // Unlike the audio path, a failed picture upload only hides the
                                // loader and shows no message.
                                hideLoading();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 系统消息会话隐藏关注、设置、输入和礼物入口
     */
    private void initSystemMsgView() {
        if (isSystemMsg) {
            ivAddWatch.setVisibility(View.GONE);
            ivSetting.setVisibility(View.GONE);
            inputLayout.setVisibility(View.GONE);
            mChatLayout.getMessageLayout().getAdapter().setAddChatTips(false);
            ivGiftSend.setVisibility(View.GONE);
        }
    }

    /**
     * PermissionUtils is created lazily on the first call. Once video permissions are granted, a
     * stored user_type of "2" sends the anchor-side request with only targetId; any other value
     * sends the user-side request with both ids. A successful reply arrives in
     * sendVideoCallSuccess.
     */
    private void sendCallRequest() {
        if (permissionUtils == null) {
            permissionUtils = new PermissionUtils(ChatActivity.this);
        }
        permissionUtils.applyVideoPermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                if ("2".equals(UserPreferenceUtil.getString("user_type", ""))) {
                    presenter.sendCallRequestByAnchor(targetId);
                } else {
                    presenter.sendCallRequestByUser(mUserId, targetId);
                }
            }

            @Override
            public void fail() {

            }
        });
    }


    /**
     * Receiver fields come from the ChatInfo extra, and sender fields come from stored
     * preferences, which default to empty strings. fromUser.selfSend starts at "1".
     */
    private CustomMessageBean getCustomMessageBean() {
        CustomMessageBean customMessageBean = new CustomMessageBean();
        CustomMessageBean.DataBean dataBean = new CustomMessageBean.DataBean();
        CustomMessageBean.DataBean.UserBean toUser = new CustomMessageBean.DataBean.UserBean();
        toUser.memberId = mChatInfo.getId();
        toUser.nickname = mChatInfo.getChatName();
        toUser.photo = mChatInfo.getPhoto();
        CustomMessageBean.DataBean.UserBean fromUser = new CustomMessageBean.DataBean.UserBean();
        fromUser.memberId = mUserId;
        fromUser.nickname = UserPreferenceUtil.getString("nickName", "");
        fromUser.photo = UserPreferenceUtil.getString("userAvatar", "");
        fromUser.selfSend = "1";
        dataBean.fromUser = fromUser;
        dataBean.toUser = toUser;
        customMessageBean.data = dataBean;
        return customMessageBean;
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // Reads the same "chat_info" key that startChatActivity writes. This method also sets the
        // title, so the bound views must already exist.
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chat_info");
        mUserId = UserPreferenceUtil.getString("userId", "");
        targetId = mChatInfo.getId();
        isSystemMsg = "10000".equals(targetId);
        // Compares the ChatInfo id, which is the same value as targetId.
        isCustomeMsg = "10001".equals(mChatInfo.getId());
        tvTitle.setText(mChatInfo.getChatName());
    }


    public static void startChatActivity(Context context, ChatInfo chatInfo) {
        Intent intent = new Intent(context, ChatActivity.class);
        // ChatInfo travels as a Serializable extra, so the activity gets its own deserialized
        // copy.
        intent.putExtra("chat_info", chatInfo);
        context.startActivity(intent);
    }

    @Override
    public void showGiftList(final List<GiftBean> giftList) {
        this.giftList = giftList;
        giftsDialog = new GiftsDialog(this, giftList, false);
        giftsDialog.setOnGiftClickListener(new GiftsDialog.OnGiftClickListener() {
            @Override
            public void sendGift(int position) {
                // The chosen gift is stored before the request because the success callback has no
                // other way to know which gift was sent.
                currentGift = giftList.get(position);
                presenter.sendGift(mUserId, targetId, currentGift.getId());
            }

            @Override
            public void onChargeTvClick() {
                Intent intent = new Intent(ChatActivity.this, MyCoinActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void sendGiftSuccess(GiftSendResultBean giftSendResultBean) {
        //发送消息
        if (messageHandler != null) {
            CustomMessageBean.DataBean.GiftBean giftBean = new CustomMessageBean.DataBean.GiftBean();
            giftBean.id = String.valueOf(currentGift.getId());
            giftBean.name = currentGift.getName();
            giftBean.number = "1";
            giftBean.effects = currentGift.getEffects();
            giftBean.imagePath = currentGift.getImagePath();
            customMessageBean.data.msgType = "gift";
            customMessageBean.data.content = "【礼物】";
            customMessageBean.data.gift = giftBean;
            customMessageBean.data.time = System.currentTimeMillis();
            //将customMessageBean转为customMessage
            String customMsg = gson.toJson(customMessageBean, new TypeToken<CustomMessageBean>() {
            }.getType());
            //发送消息
            messageHandler.sendMessage(MessageInfoUtil.buildCustomMessage(customMsg));
        }

        String svgaUrl = currentGift.getEffects();
        try {
            // Decoding is asynchronous, and the shared callBack plays the result. Only a malformed
            // effects URL is reported here; download or parse errors reach callBack.onError.
            svgaParser.decodeFromURL(new URL(svgaUrl), callBack);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            ToastUtils.showToast(R.string.gift_animation_play_fail);
        }
        //更新金币数量
        UserPreferenceUtil.putInt("coinAmount", giftSendResultBean.getData());
        giftsDialog.updateGoldNum(giftSendResultBean.getData());
    }

    @Override
    protected ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        aliOssUtil = new AliOssUtil();
        // System conversations load nothing, so their gift dialog, topic list and user info never
        // exist.
        if (!isSystemMsg) {
            presenter.getUserInfo(mUserId, targetId);
            presenter.hasAddBlacklist(targetId, mUserId);
            presenter.getGiftList();
            presenter.getChatTopicList();
        }
    }

    @Override
    public void hasAddBlacklist(BlacklistStatusBean statusBean) {
        // Any non-zero status counts as blacklisted, for example 0 gives false and 1 gives true.
        hasAddBlacklist = statusBean.getData() != 0;
    }

    @Override
    public void addToBlacklistSuccess() {
        ToastUtils.showToast("拉黑成功");
        hasAddBlacklist = true;
    }

    @Override
    public void removeFromBlacklistSuccess() {
        ToastUtils.showToast("取消拉黑成功");
        hasAddBlacklist = false;
    }

    @Override
    public void sendVideoCallSuccess(VideoCallBean videoCallBean) {
        VideoCallActivity.startVideoCallActivity(this, videoCallBean, targetId);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_chat;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarEnable(false)
                .keyboardEnable(true)
                .titleBarMarginTop(R.id.title_layout)
                .init();
    }

    @Override
    public void showUserInfo(PersonalInfoBean personalInfoBean) {
        // The fetched profile overrides the photo and name in mChatInfo, but the custom message
        // template built in initView keeps the values it was created with.
        mChatInfo.setPhoto(personalInfoBean.getPhoto());
        mChatInfo.setChatName(personalInfoBean.getNickname());
        userInfoBean = personalInfoBean;

        // The follow button shows only while the profile reports isFavorite == 0.
        if (personalInfoBean.getIsFavorite() == 0) {
            ivAddWatch.setVisibility(View.VISIBLE);
        } else {
            ivAddWatch.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the cached follow flag rather than setting it: 1 becomes 0 and shows the button,
     * anything else becomes 1 and hides it. The new state is then broadcast, and
     * onAttentionStatusChanged in this class subscribes to the same event type.
     */
    @Override
    public void addAttentionSuccess() {
        if (1 == userInfoBean.getIsFavorite()) {
            ivAddWatch.setVisibility(View.VISIBLE);
            userInfoBean.setIsFavorite(0);
        } else {
            ivAddWatch.setVisibility(View.GONE);
            userInfoBean.setIsFavorite(1);
        }
        AddFavoriteEvent addFavoriteEvent = new AddFavoriteEvent();
        // Throws NumberFormatException if the profile's member id is not numeric.
        addFavoriteEvent.userId = Integer.parseInt(userInfoBean.getMemberId());
        addFavoriteEvent.isFavorite = userInfoBean.getIsFavorite();
        EventBus.getDefault().post(addFavoriteEvent);
    }

    @Override
    public void showTopicList(List<TopicBean> topicList) {
        this.topicList = topicList;
        // An empty or null list leaves the topic icon untouched and creates no dialog.
        if (topicList == null || topicList.isEmpty()) {
            return;
        } else {
            inputLayout.ivTopic.setVisibility(View.VISIBLE);
        }
        topicDialog = TopicDialog.getInstance(topicList);
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state, at the cost of the addition being lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.topic_layout, topicDialog).commitAllowingStateLoss();
    }

    /**
     * Shared by gift sends and incoming gift events. Parsing finishes asynchronously, so each view
     * update first checks that the activity is still alive.
     */
    private SVGAParser.ParseCompletion callBack = new SVGAParser.ParseCompletion() {
        @Override
        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
            if (ActivityUtils.isActivityAlive(ChatActivity.this)) {
                // A backdrop colour is shown only while the animation plays, for one loop, and
                // onFinished resets it to transparent.
                svgaImageView.setBackgroundColor(ContextCompat.getColor(ChatActivity.this, R.color.svga_bg));
                svgaImageView.setVideoItem(svgaVideoEntity);
                svgaImageView.setLoops(1);
                svgaImageView.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onFinished() {
                        if (ActivityUtils.isActivityAlive(ChatActivity.this)) {
                            svgaImageView.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
                svgaImageView.startAnimation();
            }
        }

        @Override
        public void onError() {
            ToastUtils.showToast(R.string.gift_animation_play_fail);
        }
    };


    @Subscribe
    public void playGiftAnimation(GiftSendEvent giftSendEvent) {
        try {
            // Same decode path as a sent gift, but a malformed URL here is only logged, with no
            // toast.
            svgaParser.decodeFromURL(new URL(giftSendEvent.getEffects()), callBack);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }


    @Subscribe
    public void updateSelfSendStatus(UpdateSendSelftStatusEvent updateSelfSendEvent) {
        // Writes the event's status into toUser.selfSend, while the template set
        // fromUser.selfSend, and hands the updated bean back to the input layout.
        customMessageBean.data.toUser.selfSend = updateSelfSendEvent.getSendSelfStatus();
        inputLayout.setCustomMessageBean(customMessageBean);
    }

    @Subscribe
    public void updateChatMsg(ChatMsgUpdatedEvent event) {
        List<MessageInfo> messageInfos = mChatLayout.getMessageLayout().getAdapter().getData();
        // Only the "10000" conversation toggles the empty view, based on whether the adapter
        // currently holds any messages.
        if ("10000".equals(mChatInfo.getId())) {
            if (messageInfos == null || messageInfos.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup after super: stops any running gift animation, releases the image viewer, and
        // cancels uploads still in progress for audio or pictures.
        if (svgaImageView != null) {
            svgaImageView.stopAnimation();
        }
        if (transferee != null) {
            transferee.destroy();
        }
        if (aliOssUtil != null) {
            aliOssUtil.cancelAllTask();
        }
    }

    /**
     * 关注
     */
    @OnClick(R.id.add_watch_iv)
    public void addWatch() {
        // The presenter gets the target id and a fixed 1; the result arrives in
        // addAttentionSuccess, which toggles the local state.
        presenter.addAttention(targetId, 1);
    }

    /**
     * 设置对话信息
     */
    @OnClick(R.id.setting_iv)
    public void chatSetting() {
        // userInfoBean is still null if the profile request has not returned or the conversation
        // is a system one.
        ChatSetActivity.startChatSetting(this, targetId, userInfoBean);
    }

    @OnClick(R.id.back_iv)
    public void back() {
        finish();
    }

    @Subscribe
    public void onPictureMessageClick(OnPictureClickEvent event) {
        // The preview animates from the on-screen picture view of the clicked row, so that row
        // must currently be laid out for findViewByPosition to return it.
        LinearLayoutManager manager = (LinearLayoutManager) mChatLayout.getMessageLayout().getLayoutManager();
        View view = manager.findViewByPosition(event.getPosition());
        ImageView ivPicture = view.findViewById(R.id.picture_iv);
        GlideImageLoader mGlideImageLoader = GlideImageLoader.with(this);
        TransferConfig transConfig = TransferConfig.build()
                .setImageLoader(mGlideImageLoader)
                .setMissPlaceHolder(R.drawable.icon_pic_empty)
                .setErrorPlaceHolder(R.drawable.icon_pic_empty)
                .setProgressIndicator(new ProgressPieIndicator())
                .bindImageView(ivPicture, event.getUrl());
        // The preview reuses the single Transferee created in initView, which onDestroy releases.
        transferee.apply(transConfig).show();
    }

    public void onTopicClick(String content) {
        // Empty topic text is ignored. Otherwise the text replaces the input and the cursor moves
        // to its end, for example "hello" puts the cursor at 5.
        if (!TextUtils.isEmpty(content)) {
            inputLayout.mTextInput.setText(content);
            inputLayout.mTextInput.setSelection(content.length());
        }
    }

    /**
     * 关注状态更新
     */
    @Subscribe
    public void onAttentionStatusChanged(AddFavoriteEvent event) {
        // Events for other users are ignored. The user id is an int, so it is turned into a string
        // to compare with targetId.
        if (String.valueOf(event.userId).equals(targetId)) {
            if (userInfoBean != null) {
                userInfoBean.setIsFavorite(event.isFavorite);
            }
            if (event.isFavorite == 0) {
                ivAddWatch.setVisibility(View.VISIBLE);
            } else {
                // Following hides the button with INVISIBLE here, which keeps its space, while
                // showUserInfo and addAttentionSuccess use GONE.
                ivAddWatch.setVisibility(View.INVISIBLE);
            }
        }
    }
}
