/*
 * Turns each incoming IM JSON message into an app event. The JSON is parsed twice: first as a raw
 * IMBaseBean to read its type code, then again with a TypeToken so that Gson builds the body as
 * the class tied to that code. Most bodies are posted on the default EventBus for subscribers
 * elsewhere. Code "4" opens the incoming video call screen directly. Codes "2" and "3" post a
 * sticky event and force a re-login. The wrapper keeps one Gson instance and the application
 * context, created on first use. Unknown codes are ignored, and any parse failure is caught and
 * printed, so a bad message never reaches the caller.
 */
package com.belvira.cn.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvira.cn.activity.LoginActivity;
import com.belvira.cn.activity.VideoCallReceiveActivity;
import com.belvira.cn.application.MyApplication;
import com.belvira.cn.bean.AccountFrozenEvent;
import com.belvira.cn.bean.CallReqeustCancelEvent;
import com.belvira.cn.bean.CoinLackEvent;
import com.belvira.cn.bean.ForChatAmountChangedEvent;
import com.belvira.cn.bean.ForChatUserBean;
import com.belvira.cn.bean.GiftSendEvent;
import com.belvira.cn.bean.IMBaseBean;
import com.belvira.cn.bean.JoinRoomEvent;
import com.belvira.cn.bean.OnlineAnchorRecommendBean;
import com.belvira.cn.bean.RoomClosedEvent;
import com.belvira.cn.bean.VideoCallReqeustBean;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public class IMParseUtils {
    private static IMParseUtils instance;
    private String CHANNEL_ID = "jianjian";// 通知渠道ID
    private String CHANNEL_NAME = "jianjian";// 通知渠道名称
    private Gson gson;
    /**
     * Reassigned in every branch before use; it only carries the generic target type for the
     * second parse.
     */
    private Type type;
    private Context context;

    /**
     * Uses the application context rather than an activity, so the singleton cannot hold a screen
     * after it closes.
     */
    private IMParseUtils() {
        gson = new Gson();
        context = MyApplication.getApplication();
    }

    /**
     * Lazily creates the single instance on the first call; every later call returns that same
     * object.
     */
    public static IMParseUtils getInstance() {
        if (instance == null) {
            instance = new IMParseUtils();
        }
        return instance;
    }

    public void parseMessage(String jsonMsg) {
        try {
            // The first parse reads only the type code; the body is not yet bound to a concrete
            // class.
            IMBaseBean baseBean = gson.fromJson(jsonMsg, IMBaseBean.class);
            if (baseBean == null) return;
            // A message without a type makes the String switch throw NullPointerException. The
            // catch below absorbs it, along with malformed JSON.
            switch (baseBean.getType()) {
                case "1"://房间内送礼物
                    // The anonymous TypeToken subclass keeps the generic argument, which lets Gson
                    // deserialize the body as GiftSendEvent instead of a raw map.
                    type = new TypeToken<IMBaseBean<GiftSendEvent>>() {
                    }.getType();
                    IMBaseBean<GiftSendEvent> giftSendEventIMBaseBean = gson.fromJson(jsonMsg, type);
                    EventBus.getDefault().post(giftSendEventIMBaseBean.getBody());
                    break;
                case "5"://进入房间
                    type = new TypeToken<IMBaseBean<JoinRoomEvent>>() {
                    }.getType();
                    IMBaseBean<JoinRoomEvent> joinRoomEventIMBaseBean = gson.fromJson(jsonMsg, type);
                    EventBus.getDefault().post(joinRoomEventIMBaseBean.getBody());
                    break;
                case "9"://房间关闭通知
                    type = new TypeToken<IMBaseBean<RoomClosedEvent>>() {
                    }.getType();
                    IMBaseBean<RoomClosedEvent> roomClosedEventIMBaseBean = gson.fromJson(jsonMsg, type);
                    EventBus.getDefault().post(roomClosedEventIMBaseBean.getBody());
                    break;
                case "4"://视频邀请
                    type = new TypeToken<IMBaseBean<VideoCallReqeustBean>>() {
                    }.getType();
                    IMBaseBean<VideoCallReqeustBean> videoCallReqeustBeanIMBaseBean = gson.fromJson(jsonMsg, type);
                    // An incoming call starts an activity instead of posting an event, so it shows
                    // even when no screen is subscribed.
                    VideoCallReceiveActivity.startVideoReceiveActivity(context, videoCallReqeustBeanIMBaseBean.getBody());
                    break;
                case "6":
                case "7":
                    type = new TypeToken<IMBaseBean<CallReqeustCancelEvent>>() {
                    }.getType();
                    IMBaseBean<CallReqeustCancelEvent> callReqeustCancelEventIMBaseBean = gson.fromJson(jsonMsg, type);
                    EventBus.getDefault().post(callReqeustCancelEventIMBaseBean.getBody());
                    break;
                case "2":
                case "3":
                    type = new TypeToken<IMBaseBean<AccountFrozenEvent>>() {
                    }.getType();
                    IMBaseBean<AccountFrozenEvent> accountFrozenEventIMBaseBean = gson.fromJson(jsonMsg, type);
                    // A sticky post is kept by EventBus and delivered to subscribers that register
                    // later. This lets the screen opened by relogin still receive the
                    // frozen-account notice.
                    EventBus.getDefault().postSticky(accountFrozenEventIMBaseBean.getBody());
                    // Runs after the sticky post, so the event is already stored when the login
                    // screen starts.
                    LoginActivity.relogin(MyApplication.getApplication());
                    break;
                case "8"://余额不足
                    type = new TypeToken<IMBaseBean<CoinLackEvent>>() {
                    }.getType();
                    IMBaseBean<CoinLackEvent> coinLackEventIMBaseBean = gson.fromJson(jsonMsg, type);
                    EventBus.getDefault().post(coinLackEventIMBaseBean.getBody());
                    break;
                case "20":
                    type = new TypeToken<IMBaseBean<OnlineAnchorRecommendBean>>() {
                    }.getType();
                    IMBaseBean<OnlineAnchorRecommendBean> recommendBeanIMBaseBean = gson.fromJson(jsonMsg, type);
                    EventBus.getDefault().post(recommendBeanIMBaseBean.getBody());
                    break;
                case "21":
                    type = new TypeToken<IMBaseBean<ForChatAmountChangedEvent>>() {
                    }.getType();
                    IMBaseBean<ForChatAmountChangedEvent> forChatAmountChangedEventIMBaseBean = gson.fromJson(jsonMsg, type);
                    EventBus.getDefault().post(forChatAmountChangedEventIMBaseBean.getBody());
                    break;
                case "22":
                case "23":
                    type = new TypeToken<IMBaseBean<ForChatUserBean>>() {
                    }.getType();
                    IMBaseBean<ForChatUserBean> forChatUserBeanIMBaseBean = gson.fromJson(jsonMsg, type);
                    // Unlike the other branches, this posts the whole wrapper rather than its
                    // body. Subscribers must therefore accept IMBaseBean, and codes "22" and "23"
                    // can be told apart through its type.
                    EventBus.getDefault().post(forChatUserBeanIMBaseBean);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
