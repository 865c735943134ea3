/*
 * Shows chat settings for one conversation partner: profile header, a follow button, a pin-to-top
 * switch, a blacklist toggle, report, clearing local history, and a link to the partner's profile.
 * startChatSetting launches it with the partner id and an optional, already-loaded profile.
 * initView reads both extras. initData checks userInfoBean, so it must run after initView, and it
 * fetches the profile only when none was passed. Presenter callbacks update the cached
 * hasAddBlacklist flag and the profile's favorite value, then redraw the matching label; the next
 * tap reads those cached values to pick its request.
 */
package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.AddFavoriteEvent;
import com.belvira.cn.bean.BlacklistStatusBean;
import com.belvira.cn.bean.PersonalInfoBean;
import com.belvira.cn.bean.TagBean;
import com.belvira.cn.contract.ChatSetContract;
import com.belvira.cn.presenter.ChatSetPresenter;
import com.belvira.cn.util.GlideUtils;
import com.belvira.cn.util.LogUtil;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.ReportDialog;
import com.belvira.cn.view.SwitchButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatSetActivity extends BaseMVPActivity<ChatSetPresenter> implements ChatSetContract.View {

    @BindView(R.id.avatar_iv)
    RoundedImageView ivAvatar;
    @BindView(R.id.nickname_tv)
    TextView tvNickname;
    @BindView(R.id.switch_btn)
    SwitchButton switchButton;
    @BindView(R.id.add_black_tv)
    TextView tvAddBlack;
    @BindView(R.id.watch_tv)
    TextView tvAddWatch;

    /**
     * startChatSetting writes these extra keys and initView reads them, so both must use the same
     * constants.
     */
    private static final String USER_INFO = "userInfo";
    private static final String TARGET_USER_ID = "targetUserId";
    /**
     * The signed-in user's id from preferences, or an empty string if none is stored.
     */
    private String mUserId;
    private String targetId;
    /**
     * Comes from the intent or from showUserInfo; addWatch and addAttentionSuccess read it, so it
     * must be set before the follow button is used.
     */
    private PersonalInfoBean userInfoBean;
    /**
     * Starts false until the presenter reports status, so until then addBlack sends an add
     * request.
     */
    private boolean hasAddBlacklist;
    /**
     * Cached after the first fetch, so later report taps skip the request.
     */
    private List<TagBean> reportItemList;
    private ReportDialog reportDialog;

    @Override
    protected ChatSetPresenter createPresenter() {
        return new ChatSetPresenter();
    }

    @Override
    protected void initView() {
        mUserId = UserPreferenceUtil.getString("userId", "");
        userInfoBean = (PersonalInfoBean) getIntent().getSerializableExtra(USER_INFO);
        targetId = getIntent().getStringExtra(TARGET_USER_ID);
        if (userInfoBean != null) {
            setView();
        }
        // The switch gets its state before the listener is attached, so this initial setChecked
        // cannot call setConversationTop.
        switchButton.setChecked(ConversationManagerKit.getInstance().isTop(targetId));
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                ConversationManagerKit.getInstance().setConversationTop(targetId, isChecked);
            }
        });
    }

    private void setView() {
        GlideUtils.loadAvatar(userInfoBean.getPhoto(), ivAvatar);
        tvNickname.setText(userInfoBean.getNickname());
        // The follow button becomes visible only once profile data is present.
        tvAddWatch.setVisibility(android.view.View.VISIBLE);
        // An isFavorite of 0 means not followed and shows the follow label on the gradient
        // background; any other value shows the cancel label on the grey background.
        if (userInfoBean.getIsFavorite() == 0) {
            tvAddWatch.setBackgroundResource(R.drawable.common_gradient_corner_25_bg);
            tvAddWatch.setText(R.string.add_attention);
        } else {
            tvAddWatch.setText(R.string.cancel_attention);
            tvAddWatch.setBackgroundResource(R.drawable.solid_d8d8d8_corner_25_bg);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Only asks the server when the intent carried no profile.
        if (userInfoBean == null) {
            presenter.getUserInfo(mUserId,targetId);
        }
        // Blacklist status is always requested because the intent does not carry it.
        presenter.hasAddBlacklist(targetId, mUserId);
    }

    public static void startChatSetting(Context context, String targetUserId, PersonalInfoBean userInfoBean) {
        Intent intent = new Intent(context, ChatSetActivity.class);
        intent.putExtra(TARGET_USER_ID, targetUserId);
        intent.putExtra(USER_INFO, userInfoBean);
        context.startActivity(intent);
    }

    @Override
    public void hasAddBlacklist(BlacklistStatusBean statusBean) {
        // Any nonzero data counts as blacklisted, so 1 gives true and 0 gives false.
        hasAddBlacklist = statusBean.getData() != 0;
        setAddBlackView();
    }

    @Override
    public void addToBlacklistSuccess() {
        hasAddBlacklist = true;
        setAddBlackView();
    }

    private void setAddBlackView() {
        tvAddBlack.setText(hasAddBlacklist ? R.string.remove_blacklist : R.string.add_black);
    }

    @Override
    public void removeFromBlacklistSuccess() {
        hasAddBlacklist = false;
        setAddBlackView();
    }

    @Override
    public void showUserInfo(PersonalInfoBean personalInfoBean) {
        this.userInfoBean = personalInfoBean;
        setView();
    }

    @Override
    public void addAttentionSuccess() {
        // Success means the toggle sent by addWatch was accepted, so the local value flips: 0
        // becomes 1 with the cancel label, and any other value becomes 0.
        if (userInfoBean.getIsFavorite() == 0) {
            tvAddWatch.setText(R.string.cancel_attention);
            userInfoBean.setIsFavorite(1);
            tvAddWatch.setBackgroundResource(R.drawable.solid_d8d8d8_corner_25_bg);
        } else {
            tvAddWatch.setBackgroundResource(R.drawable.common_gradient_corner_25_bg);
            tvAddWatch.setText(R.string.add_attention);
            userInfoBean.setIsFavorite(0);
        }
        AddFavoriteEvent addFavoriteEvent = new AddFavoriteEvent();
        // memberId must parse as an int, or parseInt throws; the posted event carries the new
        // follow state to subscribers elsewhere.
        addFavoriteEvent.userId = Integer.parseInt(userInfoBean.getMemberId());
        addFavoriteEvent.isFavorite = userInfoBean.getIsFavorite();
        EventBus.getDefault().post(addFavoriteEvent);
    }

    @Override
    public void showReportItemList(List<TagBean> reportItemList) {
        this.reportItemList = reportItemList;
        showReportDialog();
    }

    // 举报
    @OnClick(R.id.report_tv)
    public void report() {
        // The first tap fetches the list, and showReportItemList then opens the dialog; later taps
        // reuse the cached list.
        if (reportItemList == null) {
            presenter.getReportItemList();
        } else {
            showReportDialog();
        }
    }

    private void showReportDialog() {
        // The dialog is built once from the list present at that moment and is reused on every
        // later show.
        if (reportDialog == null) {
            reportDialog = new ReportDialog(this, reportItemList);
            reportDialog.setMyClickListener(new ReportDialog.MyClickListener() {
                @Override
                public void report(String reportItem) {
                    ReportActivity.startReportActivity(ChatSetActivity.this, reportItem, targetId);
                }
            });
        }
        reportDialog.show();
    }

    // 拉黑
    @OnClick(R.id.add_black_tv)
    public void addBlack() {
        // Picks remove or add from the cached flag; the success callbacks flip the flag and its
        // label.
        if (hasAddBlacklist) {
            presenter.removeFromBlacklist(targetId);
        } else {
            presenter.addToBlacklist(mUserId, targetId);
        }
    }

    // 清聊天记录
    @OnClick(R.id.clear_chat_record_tv)
    public void clearChatHistory() {
        // Deletes only the local copy of this one-to-one conversation; the result is logged and
        // the screen is not changed.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, targetId);
        conversation.deleteLocalMessage(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LogUtil.debug(TAG, "onError: " + s);
            }

            @Override
            public void onSuccess() {
                LogUtil.debug(TAG, "onSuccess");
            }
        });
    }

    // 加关注
    @OnClick(R.id.watch_tv)
    public void addWatch() {
        // Requests the opposite of the current state: 0 sends 1, and any other value sends 0.
        int isFavorite = userInfoBean.getIsFavorite() == 0 ? 1 : 0;
        presenter.addAttention(userInfoBean.getMemberId(), isFavorite);
    }

    // 查看个人信息
    @OnClick(R.id.user_info_layout)
    public void checkUserInfo() {
        // An empty or null id is skipped; any other id must be numeric for parseInt.
        if (!TextUtils.isEmpty(targetId)) {
            UserInfoActivity.startUserInfoActivity(this, Integer.parseInt(targetId));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_chat_set;
    }
}
