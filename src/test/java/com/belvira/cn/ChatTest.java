/*
 * Robolectric tests of one-to-one chat, run against one backend that the class starts. They cover
 * sending text, topics, pictures and voice, following and sending gifts, the chat settings, call
 * invitations, IM control events and background notifications. Chats open with the same C2C
 * ChatInfo intent that the app builds. Incoming IM traffic is fed in through TIMManager.receive,
 * either as hand-built JSON or as the last IM the backend sent. The tests then read what the
 * chat's adapter shows, or what the backend's API reports.
 */
package com.belvira.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.belvira.cn.activity.ChatActivity;
import com.belvira.cn.activity.ChatSetActivity;
import com.belvira.cn.activity.LoginActivity;
import com.belvira.cn.activity.ReportActivity;
import com.belvira.cn.activity.UserInfoActivity;
import com.belvira.cn.activity.VideoCallActivity;
import com.belvira.cn.activity.VideoCallReceiveActivity;
import com.belvira.cn.activity.VideoChatActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import backend.Backend;

/** One-to-one chat, its settings, the IM events and the call screens, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Host.startBackend(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * ChatActivity reads a C2C ChatInfo that holds the peer's id and name from the "chat_info"
     * extra.
     */
    private static Intent chatIntent(String peerId, String name) {
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId(peerId);
        info.setChatName(name);
        return new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chat_info", info);
    }

    /** Logs in by mobile and opens the chat with the peer as ChatActivity.startChatActivity does. */
    private static ChatActivity openChat(String mobile, String peerId, String name) {
        // The login comes first, so that the chat opens as that member.
        Host.login(backend, mobile);
        return Host.launch(ChatActivity.class, chatIntent(peerId, name));
    }

    private static InputLayout input(ChatActivity chat) {
        return ((ChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout();
    }

    /** The newest message shown in the chat, as the app's bean. */
    private static CustomMessageBean.DataBean last(ChatActivity chat) {
        List<MessageInfo> shown = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout().getAdapter().getData();
        // Returning null on an empty list lets lastIs be polled before any message has arrived.
        return shown.isEmpty() ? null : MessageInfoUtil.messageInfoToCustomMessageBean(shown.get(shown.size() - 1)).data;
    }

    private static boolean lastIs(ChatActivity chat, String msgType) {
        // Used as a wait condition: it stays false until the newest shown message has the given
        // msgType, for example "picture" once the image has gone out.
        return last(chat) != null && msgType.equals(last(chat).msgType);
    }

    /** The server's latest IM message reaches this app, as the IM service would bring it. */
    private static void deliverLastIm() {
        // Elements 1 and 2 of the backend's record are used as the sender id and the message text,
        // the same shape as the direct receive calls below.
        String[] im = UserInfoTest.lastIm(backend);
        TIMManager.getInstance().receive(im[1], im[2]);
        // The idle lets the app's handling of the message run before the test looks for its
        // effect, such as a started call screen.
        Host.idle();
    }

    private static String chatMessage(String fromId, String nickname, String content) {
        // Builds a text message in the app's custom JSON; content and nickname are pasted in as
        // they are, so they must not hold quotes, and the recipient is 10017 whichever member is
        // logged in.
        return "{\"data\":{\"msgType\":\"text\",\"content\":\"" + content + "\",\"fromUser\":{\"memberId\":\"" + fromId
                + "\",\"nickname\":\"" + nickname + "\",\"selfSend\":\"1\"},\"toUser\":{\"memberId\":\"10017\"}}}";
    }

    @Test
    public void sendsTextTopicPictureAndVoice() throws IOException {
        ChatActivity chat = openChat("13800000007", "10012", "主播小雪");
        InputLayout input = input(chat);
        // The test waits for the topic button to show before tapping it.
        Host.await(() -> input.ivTopic.getVisibility() == View.VISIBLE);
        input.ivTopic.performClick();
        // Picking a topic only copies its text into the input box; the send button then posts it
        // as a text message.
        Host.await(() -> LoginTest.withText(chat.findViewById(R.id.topic_layout), "你平时喜欢做什么？") != null);
        LoginTest.withText(chat.findViewById(R.id.topic_layout), "你平时喜欢做什么？").performClick();
        assertEquals("你平时喜欢做什么？", input.mTextInput.getText().toString());
        LoginTest.withText(input, "发送").performClick();
        Host.await(() -> lastIs(chat, "text"));
        assertEquals("你平时喜欢做什么？", last(chat).content);

        // A real 40×30 PNG is written to the cache so that the picked picture can be decoded and
        // uploaded.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sea.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The property points the picker at this file, and the finally block clears it even if the
        // wait fails.
        System.setProperty("pictureselector.pick", picture.getPath());
        try {
            input.ivPictureSend.performClick();
            Host.await(() -> lastIs(chat, "picture"));
        } finally {
            System.clearProperty("pictureselector.pick");
        }
        // The URL in the sent message is fetched, to show that the backend holds a non-empty file
        // for the picture.
        HttpURLConnection stored = (HttpURLConnection) new URL(last(chat).picture.url).openConnection();
        assertEquals(200, stored.getResponseCode());
        assertTrue(stored.getContentLength() > 0);

        LoginTest.withText(input, "录音").performClick();
        // the host has no microphone: the sound goes into the file being recorded
        for (File file : RuntimeEnvironment.getApplication().getCacheDir().listFiles((dir, name) -> name.endsWith(".m4a"))) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            }
        }
        LoginTest.withText(input, "发送语音").performClick();
        Host.await(() -> lastIs(chat, "audio"));
        // The audio URL must be an http address, that is, the uploaded file and not a local path.
        assertTrue(last(chat).audio.url.startsWith("http://"));
    }

    @Test
    public void followsSendsAGiftAndCalls() {
        // Camera and microphone are granted beforehand, so the video call can start without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ChatActivity chat = openChat("13800000007", "10013", "甜心糖糖");
        // The follow button shows while 10013 is not followed and hides once the follow succeeds.
        Host.await(() -> chat.findViewById(R.id.add_watch_iv).getVisibility() == View.VISIBLE);
        LoginTest.click(chat, R.id.add_watch_iv);
        Host.await(() -> chat.findViewById(R.id.add_watch_iv).getVisibility() != View.VISIBLE);
        // The server confirms it: 10017's view of 10013 now has isFavorite 1.
        assertEquals(1, UserInfoTest.api().checkUserInfo("10017", "10013").blockingFirst().getData().getIsFavorite());

        UserInfoTest.showDialog(chat, R.id.gift_send_iv);
        UserInfoTest.choose("棒棒糖");
        // The chosen gift is sent as a chat message and becomes the newest one, with the gift's
        // name.
        Host.await(() -> lastIs(chat, "gift"));
        assertEquals("棒棒糖", last(chat).gift.name);

        input(chat).getVideoChatImagView().performClick();
        assertTrue(LoginTest.awaitNext() instanceof VideoCallActivity);
        // the anchor takes the call: the server tells the caller (IM type 5) and the call begins
        Host.login(backend, "13800000003");
        UserInfoTest.api().agreeVideoChat("10013", "10017").blockingFirst();
        Host.login(backend, "13800000007");
        deliverLastIm();
        assertTrue(LoginTest.awaitNext() instanceof VideoChatActivity);
    }

    @Test
    public void settingsPinBlockFollowReportClearAndOpenTheProfile() {
        ChatActivity chat = openChat("13800000008", "10014", "月光小鹿");
        // A peer message is fed in; the wait also needs the follow button, which shows that 10014
        // is not yet followed.
        TIMManager.getInstance().receive("10014", chatMessage("10014", "月光小鹿", "你好"));
        Host.await(() -> lastIs(chat, "text") && chat.findViewById(R.id.add_watch_iv).getVisibility() == View.VISIBLE);
        LoginTest.click(chat, R.id.setting_iv);
        ChatSetActivity set = (ChatSetActivity) LoginTest.awaitNext();
        assertEquals("月光小鹿", UserInfoTest.text(set, R.id.nickname_tv));

        set.findViewById(R.id.switch_btn).performClick();
        // The switch pins the conversation, which the IM kit's conversation manager confirms.
        assertTrue(ConversationManagerKit.getInstance().isTop("10014"));
        // Blacklisting toggles: the label changes to "取消拉黑" and the server reports the block
        // between 10018 and 10014, then a second click undoes it.
        LoginTest.click(set, R.id.add_black_tv);
        Host.await(() -> "取消拉黑".equals(UserInfoTest.text(set, R.id.add_black_tv)));
        assertEquals(1, UserInfoTest.api().hasAddBlacklist("10014", "10018").blockingFirst().getData().getData());
        LoginTest.click(set, R.id.add_black_tv);
        Host.await(() -> "拉黑".equals(UserInfoTest.text(set, R.id.add_black_tv)));
        LoginTest.click(set, R.id.watch_tv);
        Host.await(() -> "取消关注".equals(UserInfoTest.text(set, R.id.watch_tv)));
        assertEquals(1, UserInfoTest.api().checkUserInfo("10018", "10014").blockingFirst().getData().getIsFavorite());

        UserInfoTest.showDialog(set, R.id.report_tv);
        // Choosing "其他" as the report reason opens the report screen.
        UserInfoTest.choose("其他");
        assertTrue(LoginTest.awaitNext() instanceof ReportActivity);
        LoginTest.click(set, R.id.clear_chat_record_tv);
        // Clearing the record leaves the IM conversation with no last message.
        assertNull(TIMManager.getInstance().getConversation(TIMConversationType.C2C, "10014").getLastMsg());
        LoginTest.click(set, R.id.user_info_layout);
        assertTrue(LoginTest.awaitNext() instanceof UserInfoActivity);

        // 老张 is an ordinary member, not the app's customer service: his avatar opens his profile
        ChatActivity withMember = openChat("13800000008", "10011", "老张");
        TIMManager.getInstance().receive("10011", chatMessage("10011", "老张", "你好"));
        Host.await(() -> lastIs(withMember, "text"));
        MessageLayout messages = ((ChatLayout) withMember.findViewById(R.id.chat_layout)).getMessageLayout();
        ((ViewGroup) messages.getChildAt(messages.getChildCount() - 1)).getChildAt(0).performClick();
        assertEquals(10011, ((UserInfoActivity) LoginTest.awaitNext()).getIntent().getIntExtra("targetId", 0));
    }

    /** A member calls the anchor through the server; the anchor's app rings, accepts, then hangs up; a second call is refused. */
    @Test
    public void callInviteOpensTheReceiveScreenWhichAcceptsOrRefuses() {
        // 老张 (10011) asks the anchor 10013 for a call; the login then switches to the anchor,
        // whose app receives the server's invitation.
        Host.login(backend, "13800000001");
        UserInfoTest.api().sendVideoChatRequest("10011", "10013").blockingFirst();
        Host.login(backend, "13800000003");
        deliverLastIm();
        VideoCallReceiveActivity receive = (VideoCallReceiveActivity) LoginTest.awaitNext();
        assertEquals("老张", UserInfoTest.text(receive, R.id.call_nickname_tv));
        LoginTest.click(receive, R.id.call_accept_tv);
        VideoChatActivity call = (VideoChatActivity) LoginTest.awaitNext();
        // The static isInCall flag must be true once the call screen is up.
        assertTrue(VideoChatActivity.isInCall);
        assertEquals("老张", UserInfoTest.text(call, R.id.call_nickname_tv));
        LoginTest.click(call, R.id.call_hang_up_tv);
        Host.await(call::isFinishing);
        // Hanging up must leave a last IM with type "9" on the server; the refused call below must
        // leave type "7".
        assertTrue(UserInfoTest.lastIm(backend)[2].contains("\"type\":\"9\""));

        Host.login(backend, "13800000001");
        UserInfoTest.api().sendVideoChatRequest("10011", "10013").blockingFirst();
        Host.login(backend, "13800000003");
        deliverLastIm();
        VideoCallReceiveActivity second = (VideoCallReceiveActivity) LoginTest.awaitNext();
        LoginTest.click(second, R.id.call_refuse_tv);
        Host.await(second::isFinishing);
        assertTrue(UserInfoTest.lastIm(backend)[2].contains("\"type\":\"7\""));
    }

    /** The gift event plays in the open chat; the frozen-account message returns to the login with the server's words. */
    @Test
    public void giftEventPlaysAndFrozenAccountReturnsToLogin() {
        ChatActivity chat = openChat("13800000007", "10015", "樱桃");
        // A type "1" event carrying an SVGA effects URL plays the gift effect, and its start shows
        // as the effect view's background becoming the ColorDrawable 0x80000000.
        TIMManager.getInstance().receive("10015", "{\"type\":\"1\",\"body\":{\"effects\":\"http://localhost/gift/1.svga\"}}");
        View svga = chat.findViewById(R.id.svg_iv);
        Host.await(() -> svga.getBackground() instanceof ColorDrawable && ((ColorDrawable) svga.getBackground()).getColor() == 0x80000000);
        // A plain payload that is not JSON comes next, from the same peer, and must be handled
        // without error.
        TIMManager.getInstance().receive("10015", "你好");
        Host.idle();

        // A type "3" event from 10000 carries the freeze text; the app returns to the login screen
        // and shows those words in a dialog.
        TIMManager.getInstance().receive("10000", "{\"type\":\"3\",\"body\":{\"message\":\"账号已被冻结\"}}");
        assertTrue(LoginTest.awaitNext() instanceof LoginActivity);
        assertTrue(UserInfoTest.dialogShows("账号已被冻结"));
    }

    /** In the background a new message posts a notification; it opens the chat with the sender. */
    @Test
    public void messageInTheBackgroundPostsANotificationThatOpensTheChat() {
        Host.login(backend, "13800000007");
        // Built with an ActivityController instead of Host.launch, so that the test can drive the
        // lifecycle through recreate, pause and stop.
        ActivityController<ChatActivity> open = Robolectric.buildActivity(ChatActivity.class, chatIntent("10012", "主播小雪")).setup();
        // the phone turns: the chat is made again and stays in the foreground, with no start screen
        open.recreate();
        // Both queues are empty, so the recreate started neither an activity nor a service.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // Paused and stopped, the chat is in the background, which is when new messages post
        // notifications.
        open.pause().stop();
        // a peer's custom message in plain text, not JSON, posts nothing
        TIMManager.getInstance().receive("10015", "在吗");
        TIMManager.getInstance().receive("10016", chatMessage("10016", "安静的猫", "在吗"));
        Host.idle();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The plain-text message posts nothing, so the notification for the JSON message from
        // 10016 is the first one.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("安静的猫", notification.extras.getString(Notification.EXTRA_TITLE));
        PendingIntent pending = notification.contentIntent;
        // The content PendingIntent must be immutable; its saved intent is then launched, as
        // tapping the notification would.
        assertTrue(pending.isImmutable());
        ChatActivity chat = Host.launch(ChatActivity.class, shadowOf(pending).getSavedIntent());
        // The chat opened from the notification is titled with the sender's nickname and stays
        // open.
        assertEquals("安静的猫", UserInfoTest.text(chat, R.id.title_tv));
        assertFalse(chat.isFinishing());
    }
}
