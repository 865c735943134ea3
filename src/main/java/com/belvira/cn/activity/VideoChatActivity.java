package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.GiftBean;
import com.belvira.cn.bean.GiftSendResultBean;
import com.belvira.cn.bean.RoomClosedEvent;
import com.belvira.cn.contract.VideoChatContract;
import com.belvira.cn.presenter.VideoChatPresenter;
import com.belvira.cn.util.GlideUtils;
import com.belvira.cn.util.UserPreferenceUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * A call in progress (no video stream here): the other party shown; hanging up closes the room,
 * as an anchor or as a member. It closes too when the other side closes the room.
 */
public class VideoChatActivity extends BaseMVPActivity<VideoChatPresenter> implements VideoChatContract.View {

    /** True while a call is on screen. */
    public static boolean isInCall;

    public static void startVideoChatActivity(Context context, int roomId, String nickname, String photo) {
        Intent intent = new Intent(context, VideoChatActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("nickname", nickname);
        intent.putExtra("photo", photo);
        context.startActivity(intent);
    }

    @Override
    protected VideoChatPresenter createPresenter() {
        return new VideoChatPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_chat;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        isInCall = true;
        int roomId = getIntent().getIntExtra("roomId", 0);
        ((TextView) findViewById(R.id.call_nickname_tv)).setText(getIntent().getStringExtra("nickname"));
        GlideUtils.loadAvatar(getIntent().getStringExtra("photo"), findViewById(R.id.call_avatar_iv));
        findViewById(R.id.call_hang_up_tv).setOnClickListener(v -> {
            if ("2".equals(UserPreferenceUtil.getString("user_type", ""))) {
                presenter.closeLiveRoomByAnchor(roomId);
            } else {
                presenter.closeLiveRoomByUser(roomId);
            }
        });
    }

    @Override
    public void closeRoomSuccess() {
        finish();
    }

    @Subscribe
    public void onRoomClosed(RoomClosedEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        isInCall = false;
        super.onDestroy();
    }

    // no gifts in a call here
    @Override
    public void showGiftList(List<GiftBean> data) {
    }

    @Override
    public void sendGiftSuccess(GiftSendResultBean data) {
    }

    @Override
    public void noCoin() {
    }
}
