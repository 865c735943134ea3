/*
 * Sets up the app process: a static block installs the default pull-to-refresh header and footer,
 * and onCreate stores the singleton and Gson instance, resolves the distribution channel, then
 * starts the analytics, IM, location, login, install-tracking and crash SDKs in a fixed order. In
 * the main process only, the IM setup registers an always-on message listener that plays a sound,
 * plus an activity lifecycle callback that counts started activities. When that count falls to
 * zero the app starts ForegroundService, puts the IM SDK in background mode and adds a second
 * listener that posts notifications; the first start reverses all three. The channel field is
 * shared: getChannel must run before initBugly reads it.
 */
package com.belvira.cn.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.core.app.NotificationCompat;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.fm.openinstall.OpenInstall;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.android.hms.agent.HMSAgent;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.meituan.android.walle.WalleChannelReader;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.imsdk.TIMBackgroundParam;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.belvira.cn.R;
import com.belvira.cn.activity.ChatActivity;
import com.belvira.cn.activity.SplashActivity;
import com.belvira.cn.activity.VideoChatActivity;
import com.belvira.cn.bdlocate.LocationService;
import com.belvira.cn.bean.CustomMessage;
import com.belvira.cn.service.ForegroundService;
import com.belvira.cn.util.CallRingtoneUtils;
import com.belvira.cn.util.ConfigPreferenceUtil;
import com.belvira.cn.util.IMParseUtils;
import com.belvira.cn.util.LogUtil;
import com.belvira.cn.util.PictureSelectorEngineImp;

import java.util.List;

/**
 * Besides the Tinker entry point, it serves the picture selector through IApp (registered via
 * PictureAppMaster in onCreate) and CameraX through CameraXConfig.Provider.
 */
public class MyApplication extends TinkerApplication implements IApp, CameraXConfig.Provider {
    private static final String TAG = "MyApplication";

    private RefWatcher refWatcher;
    /**
     * Set in onCreate before any SDK starts, so getApplication() returns null only before onCreate
     * has run.
     */
    private static MyApplication application;
    /**
     * Shared by both IM listeners; it is created in onCreate before initTUIKit registers them.
     */
    private Gson gson;
    /**
     * The same id is used to create the channel and to build each notification, so on Android O
     * and later the two must stay equal or the notification has no channel.
     */
    private String CHANNEL_ID = "jianjian";
    private String CHANNEL_NAME = "jianjian";
    /**
     * Filled by getChannel and read by initBugly; after getChannel it is never null, only possibly
     * empty.
     */
    private String channel;

    /**
     * Both public fields stay null until initBaiduLocate runs in onCreate.
     */
    public LocationService locationService;
    public Vibrator mVibrator;

    //使用智能刷新组件
    static {
        // Runs when the class loads, before onCreate, so every SmartRefreshLayout created
        // afterwards gets these default creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.common_bg_color, R.color.second_grade_text_color);
                return new ClassicsHeader(context);
            }
        });
        //设置全局的 Footer 构建器(上拉加载)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * TinkerApplication loads the delegate by this class name string, so moving or renaming
     * MyApplicationLike means updating the string.
     */
    public MyApplication() {
        // 15: Tinker 全部补丁类型开启
        super(15, "com.belvira.cn.application.MyApplicationLike");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls because getChannel and initBugly reach the context
        // through getApplication().
        application = this;
        gson = new Gson();

        // Must precede initBugly, which passes the channel read here.
        getChannel();
        //友盟
        initUmConfigure();

        //Jpush极光推送
        initJpush();

        //IM
        initTUIKit();

        //百度定位SDK
        initBaiduLocate();

        //闪验
        initShanYan();

        //OpenInstall
        initOpenInstall();

        //bugly
        initBugly();

        PictureAppMaster.getInstance().setApp(this);
    }

    /**
     * Caches the channel under "market". Trace: preference empty, Walle returns null, channel
     * becomes "" and "" is stored; since "" is still empty, the next start reads the APK again, so
     * only a non-empty channel is ever served from the cache.
     */
    private void getChannel(){
        channel = ConfigPreferenceUtil.getInstance().getString("market", "");
        if (TextUtils.isEmpty(channel)){
            channel = WalleChannelReader.getChannel(getApplication());
            if (TextUtils.isEmpty(channel)){
                channel = "";
            }
            ConfigPreferenceUtil.getInstance().putString("market", channel);
        }
    }

    public static MyApplication getApplication() {
        return application;
    }

    /**
     * 友盟统计
     */
    private void initUmConfigure() {
        String path = getPackageName() + ".fileProvider";
        // The share platform keys are registered before UMConfigure.init and UMShareAPI.get so the
        // share API picks them up.
        PlatformConfig.setWeixin(getString(R.string.weixin_app_id), getString(R.string.weixin_app_secret));
        PlatformConfig.setQQZone(getString(R.string.qq_app_id), getString(R.string.qq_app_key));
        PlatformConfig.setQQFileProvider(path);

        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMShareAPI.get(this);
        UMConfigure.setLogEnabled(false);
        // AUTO lets the analytics SDK collect page views from activity lifecycles without manual
        // page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 腾讯bugly
     */
    private void initBugly(){
        //设置渠道
        Bugly.setAppChannel(getApplication(), channel);

        //初始化bugly, 参数1为上下文对象, 参数2为APPID, 参数3为是否开启调试模式,true为是,false为否。
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * 初始化百度定位
     */
    public void initBaiduLocate(){
        // Built on the application context, so the service holds no activity.
        locationService = new LocationService(getApplicationContext());
        mVibrator =(Vibrator)getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 初始化IM
     */
    private void initTUIKit() {

        // 仅在主进程中初始化
        if (!SessionWrapper.isMainProcess(getApplicationContext())) {
            // Returning here also skips the lifecycle callback and both message listeners, so
            // background tracking and notifications exist only in the main process.
            return;
        }

        //初始化 UI 组件
        TUIKitConfigs configs = TUIKit.getConfigs();
        // The app id string resource is parsed twice; a non-numeric value throws
        // NumberFormatException and stops onCreate.
        configs.setSdkConfig(new TIMSdkConfig(Integer.parseInt(getString(R.string.tuikit_app_id))));
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        // UI configs are set before TUIKit.init so the kit starts with them.
        TUIKit.init(this, Integer.parseInt(getString(R.string.tuikit_app_id)), configs);

        // 初始化厂商离线推送
        if (IMFunc.isBrandXiaoMi()) {
            // 小米离线推送
            MiPushClient.registerPush(this, "", "");
        } else if (IMFunc.isBrandHuawei()) {
            // Only the first matching brand branch runs; a device of any other brand registers no
            // vendor push.
            HMSAgent.init(this);
        } else if (MzSystemUtils.isBrandMeizu(this)) {
            PushManager.register(this, "", "");
        }else if (IMFunc.isBrandVivo()) {
            PushClient.getInstance(getApplicationContext()).initialize();
        }

        // Registered only after the main-process check above.
        registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback());
        //播放音频
        TUIKit.addIMEventListener(new IMEventListener() {
            @Override
            public void onNewMessages(List<TIMMessage> msgs) {
                // Flow: the first C2C custom payload is handed to IMParseUtils, then parsed with
                // Gson. A null or "" payload makes fromJson return null, so no sound plays.
                String message = convert2String(msgs);
                IMParseUtils.getInstance().parseMessage(message);

                CustomMessageBean customMessageBean = null;
                try {
                    customMessageBean = gson.fromJson(message, CustomMessageBean.class);
                } catch (JsonParseException e) {
                    // a custom message that is not JSON is no chat message
                }

                if (customMessageBean != null && customMessageBean.data != null){
                    // The static call flag keeps the message sound quiet during a video call.
                    if (!VideoChatActivity.isInCall)
                        CallRingtoneUtils.getInstance().playMessageNotification();
                }
            }
        });
    }

    /**
     * Tracks whether the app as a whole is visible by counting onActivityStarted minus
     * onActivityStopped calls.
     */
    class StatisticActivityLifecycleCallback implements ActivityLifecycleCallbacks {
        /**
         * Number of started, not yet stopped, activities; zero means the app is in the background.
         */
        private int foregroundActivities = 0;
        /**
         * Carries the last stopped activity's configuration-change state into the next start.
         * Trace for rotating a single activity: stop gives count 0 with the flag true, so no
         * background switch; the new instance's start gives count 1 with the flag still true, so
         * no foreground switch; the flag then resets.
         */
        private boolean isChangingConfiguration;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            LogUtil.info(TAG, "onActivityCreated bundle: " + savedInstanceState);
            // An activity restored with saved state after its process ended launches SplashActivity
            // in a new task. One made again after a configuration change gets the instances its
            // predecessor kept, and goes on as it is.
            if (savedInstanceState != null && activity.getLastNonConfigurationInstance() == null) {
                Intent intent = new Intent(activity, SplashActivity.class);
                // NEW_TASK is needed because startActivity here is called on the application
                // context, not on an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            foregroundActivities++;
            if (foregroundActivities == 1 && !isChangingConfiguration) {
                // The service started when the app went to the background is stopped as soon as
                // one activity is visible again.
                stopForegroundService();
                LogUtil.info(TAG, "application enter foreground");
                // Tells the IM SDK the app is visible again; the outcome is only logged.
                TIMManager.getInstance().doForeground(new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.error(TAG, "doForeground err = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtil.info(TAG, "doForeground success");
                    }
                });
                // In the foreground the background listener is removed, so no system notification
                // is posted. The listener added in initTUIKit stays registered in both states.
                TUIKit.removeIMEventListener(mIMEventListener);
            }
            // Cleared after every start, so only the first start after a configuration-change stop
            // is exempt.
            isChangingConfiguration = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            foregroundActivities--;
            // The last activity stopping for a configuration change is made again at once, so the
            // app stays in the foreground.
            if (foregroundActivities == 0 && !activity.isChangingConfigurations()) {
                LogUtil.info(TAG, "application enter background");
                // Started at the same transition where the IM SDK is moved to background mode, and
                // stopped at the next foreground switch.
                startForegroundService();
                int unreadMessageNum = 0;
                // Unread counts are summed over every conversation and passed as the C2C unread
                // total; for example, conversations with 3 and 2 unread give 5.
                List<TIMConversation> conversationList = TIMManager.getInstance().getConversationList();
                for (TIMConversation conversation : conversationList) {
                    unreadMessageNum += conversation.getUnreadMessageNum();
                }
                TIMBackgroundParam param = new TIMBackgroundParam();
                param.setC2cUnread(unreadMessageNum);
                TIMManager.getInstance().doBackground(param, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.error(TAG, "doBackground err = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtil.info(TAG, "doBackground success");
                    }

                });
                // This listener runs alongside the one added in initTUIKit, so a background
                // message can both play the sound and post a notification.
                TUIKit.addIMEventListener(mIMEventListener);
            }
            // Recorded after the check so the following onActivityStarted can tell a recreated
            // activity from a real return.
            isChangingConfiguration = activity.isChangingConfigurations();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        /**
         * imsdk 后台消息监听
         */
        private IMEventListener mIMEventListener = new IMEventListener() {
            @Override
            public void onNewMessages(List<TIMMessage> msgs) {
                // Call signalling messages get no chat notification here.
                if (CustomMessage.convert2VideoCallData(msgs) != null) {
                    //音视频通话消息的处理
                    return;
                }
                // Same parse as the always-on listener; null or "" yields a null bean and no
                // notification.
                String message = convert2String(msgs);
                CustomMessageBean customMessageBean = null;
                try {
                    customMessageBean = gson.fromJson(message, CustomMessageBean.class);
                } catch (JsonParseException e) {
                    // a custom message that is not JSON is no chat message
                }
                if (customMessageBean != null && customMessageBean.data != null){
                    createNotification(customMessageBean);
                }
            }
        };
    }

    /**
     * Walks the messages in order, skips non-C2C ones and returns the bytes of the first custom
     * element found, decoded with the platform default charset. Returns null for a null or empty
     * list and "" when no C2C custom element exists.
     */
    public String convert2String(List<TIMMessage> msgs){
        if (msgs == null || msgs.size() == 0){
            return null;
        }
        TIMMessage message;
        for (int i = 0; i < msgs.size(); i++) {
            message = msgs.get(i);
            if (message.getConversation().getType() != TIMConversationType.C2C){
                continue;
            }
            List<MessageInfo> messageInfoList = MessageInfoUtil.TIMMessage2MessageInfo(message, false);
            for (MessageInfo messageInfo : messageInfoList) {
                if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
                    if (messageInfo.getElement() instanceof TIMCustomElem){
                        TIMCustomElem elem = (TIMCustomElem) messageInfo.getElement();
                        return new String(elem.getData());
                    }
                }
            }
        }
        return "";
    }

    /**
     * Builds a tap target that opens ChatActivity on a C2C chat with the sender, then posts the
     * sender's nickname and content. It expects data.fromUser to be set on the bean.
     */
    private void createNotification(CustomMessageBean customMessageBean) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(getApplicationContext(), ChatActivity.class);

        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(customMessageBean.data.fromUser.memberId);
        chatInfo.setChatName(customMessageBean.data.fromUser.nickname);

        intent.putExtra("chat_info", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // whose extras are replaced by the latest sender, which matches the fixed notification id
        // below. FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is silent with no lights or vibration; the sound comes from the
            // always-on listener, which runs alongside this one in the background.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);

            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.mipmap.logo);

        builder.setAutoCancel(true);

        // Keeps pre-O devices, where builder settings apply instead of channel settings, silent as
        // well.
        builder.setSound(null);
        builder.setContentTitle(customMessageBean.data.fromUser.nickname);
        builder.setContentText(customMessageBean.data.content);

        // Fixed id 1: each new message replaces the previous notification rather than adding
        // another.
        notificationManager.notify(1, builder.build());
    }

    @Override
    public CameraXConfig getCameraXConfig() {
        // CameraX uses the default Camera2 backend.
        return Camera2Config.defaultConfig();
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // A new engine instance is returned on every call.
        return new PictureSelectorEngineImp();
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    private void startForegroundService() {
        // From Android O a background app must use startForegroundService, and the service must
        // then call startForeground promptly or the system ends it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, ForegroundService.class));
        } else {
            startService(new Intent(this, ForegroundService.class));
        }
    }

    private boolean stopForegroundService(){
        // Returns true only if a running instance of the service was stopped.
        return stopService(new Intent(this, ForegroundService.class));
    }

    /**
     * Jpush
     */
    private void initJpush() {
    }

    /**
     * 闪验
     */
    private void initShanYan(){
        OneKeyLoginManager.getInstance().setDebug(true);
        // The init callback only logs the code and result; nothing else depends on it.
        OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                LogUtil.error("VVV", "初始化： code==" + code + "   result==" + result);
            }
        });
    }

    /**
     * OpenInstall
     */
    private void initOpenInstall(){
        // Uses its own process-name check below rather than the SessionWrapper check used for the
        // IM setup.
        if (this.isMainProcess()) {
            OpenInstall.init(this);
        }
    }

    /**
     * Finds this process's pid among the running app processes and treats it as main when its
     * process name equals the package name; returns false if the pid is not listed.
     */
    public boolean isMainProcess() {
        //使用ActivityManager获取进程列表
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                //进程名等于包名就是主进程,否则为子进程
                return this.getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        return false;
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, never on production
        // devices.
        super.onTerminate();

        //卸载热修复插件
        Beta.unInit();
    }

    public static RefWatcher getRefWatcher() {
        // Holds null unless setupLeakCanary has run.
        return application.refWatcher;
    }

    private void setupLeakCanary() {
        // LeakCanary runs heap analysis in its own process; installing there again is skipped.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        refWatcher = LeakCanary.install(this);
    }
}
