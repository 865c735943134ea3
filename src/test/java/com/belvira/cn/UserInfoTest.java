/*
 * Drives another member's profile screen under Robolectric against one backend shared by the
 * class, checking both what the screen shows and what each action leaves on the server. Most tests
 * log in through Host, open UserInfoActivity with open, then tap views and pick rows in the latest
 * dialog with choose. Answers arrive asynchronously, so Host.await polls until the expected state
 * appears. Server effects are read back through the app's own RetrofitClient API, or from the IM
 * messages the backend store records, which lastIm returns.
 */
package com.belvira.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvira.cn.activity.ChatActivity;
import com.belvira.cn.activity.GiftReceivedRecordActivity;
import com.belvira.cn.activity.MyCoinActivity;
import com.belvira.cn.activity.ReportActivity;
import com.belvira.cn.activity.UserInfoActivity;
import com.belvira.cn.activity.VideoCallActivity;
import com.belvira.cn.activity.VideoChatActivity;
import com.belvira.cn.activity.VideoPlayActivity;
import com.belvira.cn.api.ApiService;
import com.belvira.cn.http.RetrofitClient;
import com.belvira.cn.util.UserPreferenceUtil;
import com.tencent.imsdk.TIMManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import backend.Backend;

/** Another member's profile and what can be done from it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    /**
     * Started once in startBackend and shared by every test in the class.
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

    /** Logs in by mobile and opens member id's profile as UserInfoActivity.startUserInfoActivity does. */
    static UserInfoActivity open(Backend backend, String mobile, int id) {
        // Logging in comes before the launch so that the profile request goes out as this member.
        Host.login(backend, mobile);
        UserInfoActivity profile = Host.launch(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("targetId", id));
        // A filled nickname means the profile answer has been bound, so callers can read the other
        // profile fields right away.
        Host.await(() -> text(profile, R.id.tv_nickname).length() > 0);
        return profile;
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row with that text in the dialog on top (a row's click goes to its item view). */
    static void choose(String text) {
        View view = LoginTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // This assumes the click listener sits on the found view or on its direct parent, no
        // higher.
        if (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // Idling runs the work the click posted, so its effects are visible as soon as choose
        // returns.
        Host.idle();
    }

    /** Taps the view until its dialog shows (the dialog comes with a server answer). */
    static Dialog showDialog(Activity activity, int id) {
        // await re-runs this lambda on each poll, so the view is tapped again and again until a
        // showing dialog appears; a tap before the server answers opens nothing.
        Host.await(() -> {
            LoginTest.click(activity, id);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns false when no dialog has shown yet, when the latest one is dismissed, or when it
        // lacks the text.
        return dialog != null && dialog.isShowing() && LoginTest.withText(dialog.getWindow().getDecorView(), text) != null;
    }

    static ApiService api() {
        // Requests go out as whichever member Host.login set up last, so tests log in again before
        // acting as another member.
        return RetrofitClient.getApi();
    }

    static String[] lastIm(Backend backend) {
        List<String[]> sent = backend.store().imSent;
        // Element 0 holds the receiving member's id and element 2 the JSON payload with its
        // "type". This throws IndexOutOfBoundsException if no IM has been sent yet.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void profileShowsTheMemberAndFollowsAndUnfollows() {
        // The owner of 10012 sets a voice signature first so the profile has one to show; the
        // duration "12" comes back formatted as 12″.
        Host.login(backend, "13800000002");
        HashMap<String, String> voice = new HashMap<>();
        voice.put("voiceSignature", "http://localhost/voice/1.aac");
        voice.put("voiceSignatureDuration", "12");
        api().updateUserInfo(voice).blockingFirst();
        // From here on the viewer is member 10017, as the checkUserInfo calls below show (viewer
        // id first, target id second).
        UserInfoActivity profile = open(backend, "13800000007", 10012);
        assertEquals("ID：10012", text(profile, R.id.tv_id));
        // The photo pager starts on the first of three photos.
        assertEquals("1/3", text(profile, R.id.photo_page_num_tv));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.video_layout).getVisibility());
        assertEquals("12\u2033", text(profile, R.id.voice_signature_duration_tv));
        // The video list fills after the profile answer, so the test waits for a laid-out row
        // before clicking it.
        Host.await(() -> ((RecyclerView) profile.findViewById(R.id.video_rv)).getChildCount() > 0);
        ((RecyclerView) profile.findViewById(R.id.video_rv)).getChildAt(0).performClick();
        assertTrue(LoginTest.awaitNext() instanceof VideoPlayActivity);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.bottom_layout).getVisibility());

        LoginTest.click(profile, R.id.add_attention_iv);
        // The follow button hides once the follow succeeds; the server check below confirms
        // isFavorite became 1.
        Host.await(() -> profile.findViewById(R.id.add_attention_iv).getVisibility() != View.VISIBLE);
        assertEquals(1, api().checkUserInfo("10017", "10012").blockingFirst().getData().getIsFavorite());
        // Unfollowing has no button of its own; it is a row in the more dialog, and the follow
        // button shows again afterwards.
        showDialog(profile, R.id.more_iv);
        choose("取消关注");
        Host.await(() -> profile.findViewById(R.id.add_attention_iv).getVisibility() == View.VISIBLE);
        assertEquals(0, api().checkUserInfo("10017", "10012").blockingFirst().getData().getIsFavorite());
    }

    /** The second greeting is refused at once, without asking the server. */
    @Test
    public void greetsOnceThenSaysItIsDone() {
        UserInfoActivity profile = open(backend, "13800000007", 10013);
        LoginTest.click(profile, R.id.greet_layout);
        Host.await(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        LoginTest.click(profile, R.id.greet_layout);
        // There is no await before this assertion, so the refusal toast must be set synchronously
        // inside the click.
        assertEquals("已经打过招呼了", ShadowToast.getTextOfLatestToast());
    }

    /** 月光小鹿 is offline: the server offers the member the anchors online now (IM type 20). */
    @Test
    public void offlineAnchorsProfileOffersTheOnlineOnes() {
        // Opening the offline member's profile alone makes the server send an IM message to the
        // viewer 10017.
        open(backend, "13800000007", 10014);
        String[] offer = lastIm(backend);
        assertEquals("10017", offer[0]);
        assertTrue(offer[2].contains("\"type\":\"20\""));
        // Feeds the recorded message to the IM manager as if it had been delivered, which makes
        // the app show the online anchors in a dialog.
        TIMManager.getInstance().receive(offer[1], offer[2]);
        Host.await(() -> dialogShows("樱桃"));
    }

    @Test
    public void giftSpendsCoinsShowsInReceivedGiftsAndTooFewCoinsLeadToRecharge() {
        UserInfoActivity profile = open(backend, "13800000007", 10014);
        Dialog gifts = showDialog(profile, R.id.tv_send_gift);
        choose("玫瑰");
        TextView gold = gifts.findViewById(R.id.gift_gold_num_tv);
        // The balance label in the gift dialog and the stored coinAmount both show the new
        // balance.
        Host.await(() -> "金币：490".equals(gold.getText().toString()));
        assertEquals(490, UserPreferenceUtil.getInt("coinAmount", 0));

        // The received-gifts row on the profile shows once the member has received a gift, and it
        // opens the record screen.
        Host.await(() -> profile.findViewById(R.id.gift_layout).getVisibility() == View.VISIBLE);
        LoginTest.click(profile, R.id.gift_layout);
        GiftReceivedRecordActivity record = (GiftReceivedRecordActivity) LoginTest.awaitNext();
        Host.await(() -> LoginTest.withText(record.findViewById(R.id.recycler_view), "玫瑰") != null);

        // choose acts on whichever dialog is latest; no other dialog has shown since, so this
        // still picks from the gift dialog.
        choose("城堡");
        Host.await(() -> "金币不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        choose("充值");
        // The recharge screen's start is read from the application's shadow rather than with
        // LoginTest.awaitNext.
        Intent recharge = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyCoinActivity.class.getName(), recharge.getComponent().getClassName());
    }

    /** A member who received no gift: the list shows its empty view. */
    @Test
    public void giftsReceivedShowsTheEmptyViewWhenThereAreNone() {
        Host.login(backend, "13800000007");
        // The record screen takes the owner as the "userId" string extra, here member 10016.
        GiftReceivedRecordActivity record = Host.launch(GiftReceivedRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GiftReceivedRecordActivity.class).putExtra("userId", "10016"));
        Host.await(() -> LoginTest.withText(record.findViewById(R.id.recycler_view), "暂无赠送礼物") != null);
    }

    @Test
    public void moreDialogBlocksUnblocksReportsAndShares() {
        UserInfoActivity profile = open(backend, "13800000007", 10015);
        showDialog(profile, R.id.more_iv);
        choose("拉黑");
        Host.await(() -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        // hasAddBlacklist takes the target id first and the viewer id second; its data is 1 while
        // blocked and 0 after unblocking.
        assertEquals(1, api().hasAddBlacklist("10015", "10017").blockingFirst().getData().getData());
        showDialog(profile, R.id.more_iv);
        choose("取消拉黑");
        Host.await(() -> "取消拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, api().hasAddBlacklist("10015", "10017").blockingFirst().getData().getData());

        showDialog(profile, R.id.more_iv);
        choose("举报");
        // Choosing report opens a second dialog listing reasons, and the chosen reason carries
        // over into ReportActivity.
        Host.await(() -> dialogShows("广告骚扰"));
        choose("广告骚扰");
        ReportActivity report = (ReportActivity) LoginTest.awaitNext();
        assertEquals("举报原因：广告骚扰", text(report, R.id.report_item_tv));
        ((EditText) report.findViewById(R.id.report_content_edt)).setText("一直发广告");
        LoginTest.click(report, R.id.report_submit_tv);
        // A successful submit finishes the report screen and leaves the success toast.
        Host.await(report::isFinishing);
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());

        showDialog(profile, R.id.more_iv);
        choose("分享");
        choose("分享给好友");
        // Sharing to a friend starts the system chooser, and the actual share intent is inside it
        // under EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("一起去旅行吧"));
    }

    /** The person answers the system's permission request of the activity: grants all or refuses. */
    static void answerPermissions(Activity activity, boolean grant) {
        // The activity's permission request shows up as an activity started for result, and the
        // names it asked for are in its extras.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // A fresh int array is all 0, which equals PackageManager.PERMISSION_GRANTED, so only
        // refusal needs to fill it.
        int[] results = new int[names.length];
        // Granting also at application level makes later permission checks pass without another
        // request.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        else Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // Hands the answer back against the same request intent, with one result per asked name,
        // as the platform's permission screen returns it.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        Host.idle();
    }

    @Test
    public void chatOpensTheChatAndCallRequestRingsTheMemberAndCancels() {
        UserInfoActivity profile = open(backend, "13800000007", 10012);
        LoginTest.click(profile, R.id.message_chat_tv);
        ChatActivity chat = (ChatActivity) LoginTest.awaitNext();
        assertEquals("主播小雪", text(chat, R.id.title_tv));

        // camera and microphone: refused, nothing happens; asked again and granted, the call goes on
        LoginTest.click(profile, R.id.tv_call);
        answerPermissions(profile, false);
        // A refusal starts no activity, so the next started activity is null.
        assertNull(Host.next());
        LoginTest.click(profile, R.id.tv_call);
        answerPermissions(profile, true);
        VideoCallActivity call = (VideoCallActivity) LoginTest.awaitNext();
        assertEquals("主播小雪", text(call, R.id.call_nickname_tv));
        // Ringing sends an IM message of type 4 to the called anchor 10012; cancelling then sends
        // one of type 6.
        assertEquals("10012", lastIm(backend)[0]);
        assertTrue(lastIm(backend)[2].contains("\"type\":\"4\""));
        LoginTest.click(call, R.id.call_cancel_tv);
        assertTrue(call.isFinishing());
        Host.await(() -> lastIm(backend)[2].contains("\"type\":\"6\""));
    }

    /** The member calls the anchor from her profile; her phone takes the call; his call screen opens. */
    private static VideoChatActivity inCall(String mobile, String memberId, String anchorMobile, String anchorId) {
        // Granting up front means tapping call raises no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LoginTest.click(open(backend, mobile, Integer.parseInt(anchorId)), R.id.tv_call);
        assertTrue(LoginTest.awaitNext() instanceof VideoCallActivity);
        Host.login(backend, anchorMobile);
        // The anchor accepts through the API as herself, and then the member logs in again so
        // later requests run as him.
        api().agreeVideoChat(anchorId, memberId).blockingFirst();
        Host.login(backend, mobile);
        // Delivering the server's last IM message, the acceptance, to the member's IM manager is
        // what opens the call screen.
        TIMManager.getInstance().receive(lastIm(backend)[1], lastIm(backend)[2]);
        return (VideoChatActivity) LoginTest.awaitNext();
    }

    /** In a call 小林 (20 coins) gives 樱桃 (20 a minute) a rose: the minute check finds the next minute unpaid and ends the call. */
    @Test
    public void callGiftsAndEndsWhenTheCoinsCannotPayTheNextMinute() {
        VideoChatActivity call = inCall("13800000008", "10018", "13800000005", "10015");

        Dialog gifts = showDialog(call, R.id.call_gift_tv);
        choose("玫瑰");
        // 20 coins less a 10-coin rose leaves 10, below the 20 that the next minute costs.
        Host.await(() -> "金币：10".equals(((TextView) gifts.findViewById(R.id.gift_gold_num_tv)).getText().toString()));
        // Moving the clock one minute ahead triggers the per-minute check, which ends the call and
        // sends IM type 9 to the anchor 10015.
        LoginTest.advance(60_000);
        Host.await(call::isFinishing);
        assertEquals("金币不足，通话已结束", ShadowToast.getTextOfLatestToast());
        assertEquals("10015", lastIm(backend)[0]);
        assertTrue(lastIm(backend)[2].contains("\"type\":\"9\""));
    }

    /** 老张 (100 coins) gives 主播小雪 (20 a minute) 86 coins of gifts; her minute check comes first and the server's IM type 8 ends his call. */
    @Test
    public void serversCoinLackMessageEndsTheMembersCall() {
        VideoChatActivity call = inCall("13800000001", "10011", "13800000002", "10012");
        Dialog gifts = showDialog(call, R.id.call_gift_tv);
        TextView coins = gifts.findViewById(R.id.gift_gold_num_tv);
        choose("么么哒");
        // 100 - 66 leaves 34 after the first gift, and 34 - 20 leaves 14 after the second: 86
        // coins in all.
        Host.await(() -> "金币：34".equals(coins.getText().toString()));
        choose("棒棒糖");
        Host.await(() -> "金币：14".equals(coins.getText().toString()));

        Host.login(backend, "13800000002");
        // The anchor's check for the room in the call's "roomId" extra answers code 1001 and makes
        // the server send IM type 8 to the member.
        assertEquals(1001, api().anchorOnlineVerify(call.getIntent().getIntExtra("roomId", 0)).blockingFirst().getCode());
        Host.login(backend, "13800000001");
        assertTrue(lastIm(backend)[2].contains("\"type\":\"8\""));
        TIMManager.getInstance().receive(lastIm(backend)[1], lastIm(backend)[2]);
        Host.await(call::isFinishing);
        assertEquals("金币不足，通话已结束", ShadowToast.getTextOfLatestToast());
        Host.await(() -> lastIm(backend)[2].contains("\"type\":\"9\""));
        // After the call ends, the server reports the member's balance as 0.
        assertEquals(0, api().getUserInfo("10011", "10011").blockingFirst().getData().getMoney());
    }
}
