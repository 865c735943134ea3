/*
 * Runs the caller's side of a call. It reads the call bean and target id from the intent and shows
 * the called member's nickname and avatar. Cancel tells the presenter and closes at once without
 * waiting for an answer. EventBus events drive the rest: a cancel event closes the screen, and a
 * join-room event opens VideoChatActivity with the bean's room and closes this one.
 */
package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.CallReqeustCancelEvent;
import com.belvira.cn.bean.JoinRoomEvent;
import com.belvira.cn.bean.VideoCallBean;
import com.belvira.cn.contract.VideoCallContract;
import com.belvira.cn.presenter.VideoCallPresenter;
import com.belvira.cn.util.GlideUtils;
import com.belvira.cn.util.UserPreferenceUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * My call request waiting for the member called, who is shown: cancel withdraws it; when the
 * member comes into the room the call begins, when they turn it down the screen closes.
 */
public class VideoCallActivity extends BaseMVPActivity<VideoCallPresenter> implements VideoCallContract.View {

    private VideoCallBean videoCallBean;
    private String targetId;

    /**
     * Puts the extras under "videoCall" and "targetId", the keys initView reads back.
     */
    public static void startVideoCallActivity(Context context, VideoCallBean videoCallBean, String targetId) {
        Intent intent = new Intent(context, VideoCallActivity.class);
        intent.putExtra("videoCall", videoCallBean);
        intent.putExtra("targetId", targetId);
        context.startActivity(intent);
    }

    @Override
    protected VideoCallPresenter createPresenter() {
        return new VideoCallPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_call;
    }

    @Override
    public boolean isRegisterEventBus() {
        // Registering with EventBus is what lets the two @Subscribe methods receive events.
        return true;
    }

    @Override
    protected void initView() {
        videoCallBean = (VideoCallBean) getIntent().getSerializableExtra("videoCall");
        targetId = getIntent().getStringExtra("targetId");
        ((TextView) findViewById(R.id.call_nickname_tv)).setText(videoCallBean.getNickname());
        GlideUtils.loadAvatar(videoCallBean.getPhoto(), findViewById(R.id.call_avatar_iv));
        findViewById(R.id.call_cancel_tv).setOnClickListener(v -> {
            // Sends my stored userId and the target; finish follows immediately, not in a success
            // callback.
            presenter.cancelVideoCallByUser(UserPreferenceUtil.getString("userId", ""), targetId);
            finish();
        });
    }

    @Subscribe
    public void onCallRequestCancelled(CallReqeustCancelEvent event) {
        finish();
    }

    @Subscribe
    public void onJoinRoom(JoinRoomEvent event) {
        // The chat gets the room, nickname and photo from the call bean and the targetId as the
        // other party.
        VideoChatActivity.startVideoChatActivity(this, videoCallBean.getRoomId(), targetId, videoCallBean.getNickname(), videoCallBean.getPhoto());
        finish();
    }
}
