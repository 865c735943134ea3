/*
 * Tests the Message tab by logging a member in to both the backend and the IM SDK, feeding IM
 * messages in through TIMManager.receive, then reading what the conversation list, pagers and
 * lists show. Server data is seeded with blocking RetrofitClient calls made while another member
 * is logged in; the test then logs in as the member who receives it. The helpers texts and row
 * find views by their shown text. page switches a ViewPager and waits for the page's list to fill.
 * deliverIm replays the IM messages the backend recorded in its store. settle advances the main
 * looper clock after each step so layouts and delayed posts complete.
 */
package com.belvira.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvira.cn.activity.ChatActivity;
import com.belvira.cn.activity.CommentActivity;
import com.belvira.cn.activity.ForChatListActivity;
import com.belvira.cn.activity.MainActivity;
import com.belvira.cn.activity.RecentVisitorActivity;
import com.belvira.cn.activity.VideoCallActivity;
import com.belvira.cn.fragment.MessageFragment;
import com.belvira.cn.http.RetrofitClient;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The Message tab, visitors, likes and comments received, and the chat requests, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * Shared by every test of the class, started before them and stopped after them.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Host.startBackend(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Logs in as the member, to the server and to the IM replacement; returns the member id. */
    private static String login(String mobile) {
        // Host.login returns the member bean. Its id then logs in to the IM with an empty
        // signature and no callback, and idling runs the queued work before anything is received.
        String id = Host.login(backend, mobile).getId();
        TIMManager.getInstance().login(id, "", null);
        Host.idle();
        return id;
    }

    /** A chat message as the app sends it: the custom JSON with its sender. */
    private static String chat(String memberId, String nickname, String content) {
        // For example, chat("10012", name, "你好") builds a data object with msgType text, content
        // 你好, and a fromUser holding memberId 10012 and the nickname.
        return "{\"data\":{\"msgType\":\"text\",\"content\":\"" + content + "\",\"fromUser\":{\"memberId\":\""
                + memberId + "\",\"nickname\":\"" + nickname + "\"}}}";
    }

    /** Runs the main looper with the clock moving, so views are laid out and pagers fill. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The texts shown under the view, GONE views left out. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Any view that is not VISIBLE, INVISIBLE included, is skipped together with its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The first row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Only rows currently attached to the RecyclerView are checked, so a row outside the
        // laid-out area is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The main screen on the Message tab; returns the tab's view. */
    private static View openMessageTab() {
        MainActivity main = Host.launch(MainActivity.class);
        // The tab is clicked and the looper settled before the fragments are searched, so the
        // Message fragment has been attached and has a view.
        main.findViewById(R.id.tab_message).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) return f.getView();
        }
        // Fails the test if no attached fragment is a MessageFragment.
        throw new AssertionError("no Message tab");
    }

    /** The activity started last, brought up. */
    private static Activity next() {
        Activity[] next = new Activity[1];
        // As in LoginTest.awaitNext, the result is captured inside the condition; settle then
        // gives the new activity time to lay out and load.
        Host.await(() -> (next[0] = Host.next()) != null);
        settle();
        return next[0];
    }

    /** The page's list of the pager, as shown. */
    private static RecyclerView page(Activity activity, int index, int listId) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The page is selected and the looper settled before getItem, so the page's view exists
        // when the list is looked up.
        pager.setCurrentItem(index);
        settle();
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        RecyclerView list = f.getView().findViewById(listId);
        // the page's rows come from the server (an empty list shows the empty view as its row)
        Host.await(() -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        settle();
        return list;
    }

    /**
     * The shadow hands back the latest started intent and removes it, so each call sees a
     * different start, or null when none is left.
     */
    private static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void conversationsShowLastMessageAndUnreadAndOpenTheChat() {
        login("13800000001");
        // Two chat messages and then a signalling message, all from one sender. The row must show
        // the second chat text and an unread count of 2, so the signalling message counts toward
        // neither.
        TIMManager.getInstance().receive("10012", chat("10012", "主播小雪", "你好"));
        TIMManager.getInstance().receive("10012", chat("10012", "主播小雪", "在吗"));
        // her withdrawn call (signalling) is neither the last message nor unread
        TIMManager.getInstance().receive("10012", "{\"type\":\"6\",\"body\":{}}");
        Host.idle();
        View tab = openMessageTab();
        ConversationLayout conversations = tab.findViewById(R.id.conversation_layout);
        // Rows are matched by the sender's nickname, which comes from fromUser in the JSON.
        View row = row(conversations.getConversationList(), "主播小雪");
        assertNotNull(row);
        assertTrue(texts(row).contains("在吗"));
        assertTrue(texts(row).contains("2"));

        row.performClick();
        Activity chat = next();
        assertTrue(chat instanceof ChatActivity);
        assertEquals("主播小雪", ((TextView) chat.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void markAllReadClearsTheCounts() {
        login("13800000001");
        // Two senders with one unread message each, so one row shows the count 1 before everything
        // is marked read.
        TIMManager.getInstance().receive("10012", chat("10012", "主播小雪", "晚上好"));
        TIMManager.getInstance().receive("10013", chat("10013", "小明", "在吗"));
        Host.idle();
        View tab = openMessageTab();
        RecyclerView list = ((ConversationLayout) tab.findViewById(R.id.conversation_layout)).getConversationList();
        assertTrue(texts(row(list, "小明")).contains("1"));

        tab.findViewById(R.id.iv_set_message_readed).performClick();
        settle();
        // Each row must then show exactly three texts; a fourth would be the unread badge.
        for (int i = 0; i < list.getChildCount(); i++) {
            // title, last message and time: the unread count is gone
            assertEquals(3, texts(list.getChildAt(i)).size());
        }
        // The SDK's own unread counts must be zero too, not only the badge views.
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            assertEquals(0, conversation.getUnreadMessageNum());
        }
    }

    @Test
    public void systemMessagesShowAndAreMarkedRead() {
        login("13800000001");
        // A message from id 10000 with no fromUser. It appears on the system message page, and
        // opening that page clears its unread count.
        TIMManager.getInstance().receive("10000", "{\"data\":{\"msgType\":\"text\",\"content\":\"您的头像已通过审核\"}}");
        Host.idle();
        View tab = openMessageTab();
        tab.findViewById(R.id.system_message).performClick();
        settle();
        // The system entry switches the tab's pager to its second page, index 1.
        assertEquals(1, ((ViewPager) tab.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView list = tab.findViewById(R.id.smart_refresh_layout).findViewById(R.id.recycler_view);
        assertTrue(texts(list).contains("您的头像已通过审核"));
        assertEquals(0, TIMManager.getInstance().getConversation(TIMConversationType.C2C, "10000").getUnreadMessageNum());
    }

    @Test
    public void recentVisitorsTabsListWhoViewedMeAndWhomIViewed() {
        // 主播小雪 views my profile, I view member 10013's
        String anchor = Host.login(backend, "13800000002").getId();
        RetrofitClient.getApi().getUserInfo(anchor, "10011").blockingFirst();
        String me = login("13800000001");
        // The viewed member's nickname comes from the same call, so the assertions don't hard-code
        // it.
        String viewedName = RetrofitClient.getApi().getUserInfo(me, "10013").blockingFirst().getData().getNickname();

        View tab = openMessageTab();
        tab.findViewById(R.id.recently_visitor_tv).performClick();
        Activity visitors = next();
        assertTrue(visitors instanceof RecentVisitorActivity);
        List<String> viewedMe = texts(page(visitors, 0, R.id.visitor_recycler_view));
        assertTrue(viewedMe.contains("主播小雪"));
        assertFalse(viewedMe.contains(viewedName));
        List<String> viewedByMe = texts(page(visitors, 1, R.id.visitor_recycler_view));
        assertTrue(viewedByMe.contains(viewedName));
        assertFalse(viewedByMe.contains("主播小雪"));
    }

    @Test
    public void commentActivityListsLikesAndCommentsReceived() {
        // 老张 likes 主播小雪's comment 2 and comments on her video 1
        Host.login(backend, "13800000001");
        // Logged in as member 10011, the test likes comment 2 and comments on video 1, then logs
        // in as the receiving member.
        RetrofitClient.getApi().starComment(2, "1").blockingFirst();
        RetrofitClient.getApi().submitVideoComment(1, "拍得真好").blockingFirst();
        login("13800000002");

        View tab = openMessageTab();
        tab.findViewById(R.id.star_and_comment_tv).performClick();
        Activity comments = next();
        assertTrue(comments instanceof CommentActivity);
        View liked = row(page(comments, 0, R.id.recycler_view), "赞了你的评论");
        assertTrue(texts(liked).contains("老张"));
        assertTrue(texts(row(page(comments, 1, R.id.recycler_view), "拍得真好")).contains("老张"));

        liked.performClick();
        // Clicking the like row starts a screen for the liker, with the liker's id 10011 in the
        // targetId extra.
        assertEquals(10011, nextIntent().getIntExtra("targetId", 0));
    }

    @Test
    public void callRecordCallsTheOtherPartyBack() {
        // 小王 called 甜心糖糖 and withdrew the call
        Host.login(backend, "13800000007");
        // A call request and its cancel are made with the ids 10017 and 10013. The member who then
        // logs in sees the call record.
        RetrofitClient.getApi().sendVideoChatRequest("10017", "10013").blockingFirst();
        RetrofitClient.getApi().cancelVideoCallByUser("10017", "10013").blockingFirst();
        login("13800000007");
        // Camera and microphone are granted up front, so starting the call is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        View tab = openMessageTab();
        tab.findViewById(R.id.call_record_tv).performClick();
        Activity records = next();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        Host.await(() -> row(list, "甜心糖糖") != null);
        row(list, "甜心糖糖").performClick();
        Activity call = next();
        assertTrue(call instanceof VideoCallActivity);
        assertEquals("甜心糖糖", ((TextView) call.findViewById(R.id.call_nickname_tv)).getText().toString());
        // Each IM message the backend sends is stored as an array of recipient, sender and body,
        // the same layout deliverIm reads. The newest entry must be the call offer to 10013, of
        // type 4.
        String[] offer = backend.store().imSent.get(backend.store().imSent.size() - 1);
        assertEquals("10013", offer[0]);
        assertTrue(offer[2].contains("\"type\":\"4\""));
    }

    /** The IM messages the server sent to the member since the mark, delivered to the app. */
    private static void deliverIm(String to, int mark) {
        List<String[]> sent = backend.store().imSent;
        // The part of imSent after mark is copied before looping, so the loop is not disturbed if
        // imSent grows during delivery. A live subList view throws ConcurrentModificationException
        // after a structural change to its list.
        for (String[] m : new ArrayList<>(sent.subList(mark, sent.size()))) {
            // Only messages addressed to the member are delivered, with the recorded sender as the
            // IM sender.
            if (m[0].equals(to)) TIMManager.getInstance().receive(m[1], m[2]);
        }
        settle();
    }

    @Test
    public void chatRequestsListCallAndFollowTheImEvents() {
        // 老张 asks for a chat; the anchor 主播小雪 sees the list
        Host.login(backend, "13800000001");
        // Logged in as 10011, the test calls joinChat with 501. The anchor then logs in and opens
        // the chat request list from the tab.
        RetrofitClient.getApi().joinChat("501").blockingFirst();
        String anchor = login("13800000002");

        View tab = openMessageTab();
        tab.findViewById(R.id.for_chat_tv).performClick();
        Activity forChat = next();
        assertTrue(forChat instanceof ForChatListActivity);
        RecyclerView list = forChat.findViewById(R.id.recycler_view);
        Host.await(() -> row(list, "老张") != null);
        row(list, "老张").findViewById(R.id.call_tv).performClick();
        Intent[] call = new Intent[1];
        // The call button is checked only by the class of the intent it starts; the screen itself
        // is not brought up.
        Host.await(() -> (call[0] = nextIntent()) != null);
        assertEquals(VideoCallActivity.class.getName(), call[0].getComponent().getClassName());

        // 老张 takes the call and leaves the list (IM 23), then asks again (IM 22)
        int mark = backend.store().imSent.size();
        Host.login(backend, "13800000001");
        RetrofitClient.getApi().agreeCallByUser(anchor).blockingFirst();
        deliverIm(anchor, mark);
        assertNull(row(list, "老张"));
        mark = backend.store().imSent.size();
        RetrofitClient.getApi().joinChat("501").blockingFirst();
        deliverIm(anchor, mark);
        assertNotNull(row(list, "老张"));
    }
}
