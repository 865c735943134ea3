/*
 * Runs the called side of a call. It reads the request bean from the intent and shows the caller's
 * nickname and avatar. Accept and refuse each send my stored userId and the caller's member id to
 * the presenter. On accept success it opens VideoChatActivity with the room id from the server's
 * answer. Refusal closes the screen only after the presenter reports success, while a cancel event
 * from EventBus closes it at any time.
 */
package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.CallReqeustCancelEvent;
import com.belvira.cn.bean.VideoCallAgreeBean;
import com.belvira.cn.bean.VideoCallReqeustBean;
import com.belvira.cn.contract.VideoCallReceiveContract;
import com.belvira.cn.presenter.VideoCallReceivePresenter;
import com.belvira.cn.util.GlideUtils;
import com.belvira.cn.util.UserPreferenceUtil;

import org.greenrobot.eventbus.Subscribe;

/** A call offered to me, the caller shown: accept begins the call, refuse ends it. */
public class VideoCallReceiveActivity extends BaseMVPActivity<VideoCallReceivePresenter> implements VideoCallReceiveContract.View {

    private VideoCallReqeustBean requestBean;

    /** Started from the IM listener with the application context, so in a new task. */
    public static void startVideoReceiveActivity(Context context, VideoCallReqeustBean requestBean) {
        Intent intent = new Intent(context, VideoCallReceiveActivity.class);
        intent.putExtra("videoCallRequest", requestBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected VideoCallReceivePresenter createPresenter() {
        return new VideoCallReceivePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_call_receive;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        requestBean = (VideoCallReqeustBean) getIntent().getSerializableExtra("videoCallRequest");
        // Read once here and captured by both click handlers.
        String mUserId = UserPreferenceUtil.getString("userId", "");
        ((TextView) findViewById(R.id.call_nickname_tv)).setText(requestBean.getNickname());
        GlideUtils.loadAvatar(requestBean.getPhoto(), findViewById(R.id.call_avatar_iv));
        // Accepting only asks the server; the chat opens in agreeVideoCallSuccess, which brings
        // the room id.
        findViewById(R.id.call_accept_tv).setOnClickListener(v -> presenter.agreeVideoCallByAnchor(mUserId, requestBean.getMemberId()));
        findViewById(R.id.call_refuse_tv).setOnClickListener(v -> presenter.refuseVideoCallByAnchor(mUserId, requestBean.getMemberId()));
    }

    @Override
    public void agreeVideoCallSuccess(VideoCallAgreeBean bean) {
        // The room id comes from the agree result, while the caller's id, nickname and photo come
        // from the original request.
        VideoChatActivity.startVideoChatActivity(this, bean.getRoomId(), requestBean.getMemberId(), requestBean.getNickname(), requestBean.getPhoto());
        finish();
    }

    @Override
    public void refuseVideoCallSuccess() {
        // Closes only once the server confirms the refusal.
        finish();
    }

    /** The caller withdrew the call. */
    @Subscribe
    public void onCallRequestCancelled(CallReqeustCancelEvent event) {
        finish();
    }
}
