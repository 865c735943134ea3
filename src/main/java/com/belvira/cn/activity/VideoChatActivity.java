package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.CoinLackEvent;
import com.belvira.cn.bean.GiftBean;
import com.belvira.cn.bean.GiftSendResultBean;
import com.belvira.cn.bean.RoomClosedEvent;
import com.belvira.cn.contract.VideoChatContract;
import com.belvira.cn.presenter.VideoChatPresenter;
import com.belvira.cn.util.GlideUtils;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.GiftsDialog;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * A call in progress (no video stream here): the other party shown; gifts go to them; every
 * minute the server checks that the call goes on and that the member's coins pay the next minute;
 * hanging up closes the room, as an anchor or as a member. It closes too when the other side
 * closes the room.
 */
public class VideoChatActivity extends BaseMVPActivity<VideoChatPresenter> implements VideoChatContract.View {

    private static final long MINUTE = 60 * 1000L;

    /** True while a call is on screen. */
    public static boolean isInCall;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int roomId;
    private String targetId;
    private boolean isAnchor;
    private GiftsDialog giftsDialog;

    private final Runnable onlineVerify = new Runnable() {
        @Override
        public void run() {
            if (isAnchor) {
                presenter.anchorOnlineVerify(roomId);
            } else {
                presenter.userOnlineVerify(roomId);
            }
            handler.postDelayed(this, MINUTE);
        }
    };

    /** targetId: the other party. */
    public static void startVideoChatActivity(Context context, int roomId, String targetId, String nickname, String photo) {
        Intent intent = new Intent(context, VideoChatActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("targetId", targetId);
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
        roomId = getIntent().getIntExtra("roomId", 0);
        targetId = getIntent().getStringExtra("targetId");
        isAnchor = "2".equals(UserPreferenceUtil.getString("user_type", ""));
        ((TextView) findViewById(R.id.call_nickname_tv)).setText(getIntent().getStringExtra("nickname"));
        GlideUtils.loadAvatar(getIntent().getStringExtra("photo"), findViewById(R.id.call_avatar_iv));
        findViewById(R.id.call_hang_up_tv).setOnClickListener(v -> {
            if (isAnchor) {
                presenter.closeLiveRoomByAnchor(roomId);
            } else {
                presenter.closeLiveRoomByUser(roomId);
            }
        });
        // the gift dialog exists once showGiftList has run
        findViewById(R.id.call_gift_tv).setOnClickListener(v -> {
            if (giftsDialog != null) {
                giftsDialog.show();
            }
        });
        handler.postDelayed(onlineVerify, MINUTE);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getGiftList();
    }

    @Override
    public void closeRoomSuccess() {
        finish();
    }

    @Subscribe
    public void onRoomClosed(RoomClosedEvent event) {
        finish();
    }

    /** The server's IM type 8: my coins can't pay the next minute. */
    @Subscribe
    public void onCoinLack(CoinLackEvent event) {
        noCoin();
    }

    @Override
    protected void onDestroy() {
        isInCall = false;
        handler.removeCallbacks(onlineVerify);
        super.onDestroy();
    }

    @Override
    public void showGiftList(List<GiftBean> data) {
        giftsDialog = new GiftsDialog(this, data, true);
        giftsDialog.setOnGiftClickListener(new GiftsDialog.OnGiftClickListener() {
            @Override
            public void sendGift(int position) {
                presenter.sendGift(UserPreferenceUtil.getString("userId", ""), targetId, data.get(position).getId(), 1);
            }

            @Override
            public void onChargeTvClick() {
                startActivity(new Intent(VideoChatActivity.this, MyCoinActivity.class));
            }
        });
    }

    @Override
    public void sendGiftSuccess(GiftSendResultBean data) {
        // the coins I have left
        UserPreferenceUtil.putInt("coinAmount", data.getData());
        giftsDialog.updateGoldNum(data.getData());
    }

    /** My coins can't pay the next minute: the call ends. */
    @Override
    public void noCoin() {
        ToastUtils.showToast(R.string.call_no_coin);
        presenter.closeLiveRoomByUser(roomId);
    }
}
