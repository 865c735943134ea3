/*
 * Tests the My tab and the screens reached from it. Each test logs a member in through Host.login,
 * then reads views, toasts, dialogs and started intents. Many steps check a start only by its
 * intent, through started or getNextStartedActivity, without bringing the screen up; others use
 * Host.next or LoginTest.awaitNext to get the activity itself. Server state is set or read with
 * blocking RetrofitClient calls under the current login, so the order of Host.login calls decides
 * whose data each call touches. Lists are read by adapter position after Host.idle, because
 * findViewHolderForAdapterPosition returns null until the RecyclerView has laid out.
 */
package com.belvira.cn;

import static com.belvira.cn.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvira.cn.activity.BindMobileActivity;
import com.belvira.cn.activity.FansListActivity;
import com.belvira.cn.activity.AuthResultActivity;
import com.belvira.cn.activity.FavoriteListActivity;
import com.belvira.cn.activity.MyVoiceListActivity;
import com.belvira.cn.activity.FeedbackActivity;
import com.belvira.cn.activity.GradeIntroduceActivity;
import com.belvira.cn.activity.LoginActivity;
import com.belvira.cn.activity.MainActivity;
import com.belvira.cn.activity.MyGradeActivity;
import com.belvira.cn.activity.OnlineStatusActivity;
import com.belvira.cn.activity.SettingActivity;
import com.belvira.cn.activity.SplashActivity;
import com.belvira.cn.activity.TaskEncourageActivity;
import com.belvira.cn.activity.UserInfoActivity;
import com.belvira.cn.activity.VideoCallActivity;
import com.belvira.cn.activity.WatchListActivity;
import com.belvira.cn.adapter.FansAdapter;
import com.belvira.cn.adapter.MyFavoriteVoiceAdapter;
import com.belvira.cn.adapter.TiktokAdapter;
import com.belvira.cn.adapter.OnlineStatusAdapter;
import com.belvira.cn.bean.FansBean;
import com.belvira.cn.bean.TagBean;
import com.belvira.cn.bean.TiktokVideoBean;
import com.belvira.cn.bean.VoiceBean;
import com.belvira.cn.http.RetrofitClient;
import com.belvira.cn.util.AudioUtil;
import com.belvira.cn.util.LoginUtils;
import com.belvira.cn.util.UserInfoUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.MySelectDialog;
import com.belvira.cn.view.ShareDialog;
import com.tencent.imsdk.TIMManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.Backend;

/** The My tab and the screens it leads to, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MyTest {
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
     * Looks the id up under the activity's decor view, so the same overload serves both activities
     * and fragment views.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screen the click started, by class name, without bringing it up. */
    private static String started(View root, int id) {
        // Clicks, idles, then takes the latest started intent and removes it from the queue. For a
        // class under the app package getShortClassName gives .activity.SettingActivity, and the
        // replace leaves SettingActivity.
        root.findViewById(id).performClick();
        Host.idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent.getComponent().getShortClassName().replace(".activity.", "");
    }

    /** The My tab of the member, from the main screen. */
    private static View myTab(String mobile) {
        Host.login(backend, mobile);
        MainActivity main = Host.launch(MainActivity.class);
        main.findViewById(R.id.tab_my).performClick();
        Host.idle();
        ViewPager pager = main.findViewById(R.id.main_vp);
        // The My fragment is item 4 of the main pager's adapter, read after the tab has been
        // shown.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView();
    }

    @Test
    public void myTabShowsProfileAndOpensEachEntry() {
        View my = myTab("13800000002");
        // The profile loads from the server, so the test waits for the nickname before checking
        // the rest.
        Host.await(() -> "主播小雪".equals(text(my, R.id.nickname_tv)));
        assertEquals("ID：10012", text(my, R.id.id_tv));
        // The fan and follow counts are the ones the backend has for member 10012: two fans and
        // one follow.
        assertEquals("2", text(my, R.id.fans_amount_tv));
        assertEquals("1", text(my, R.id.attention_amount_tv));
        // an anchor: the VIP flag with the lasting privilege; real-person verified
        assertEquals(View.VISIBLE, my.findViewById(R.id.vip_flag_iv).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.open_vip_tv).getVisibility());
        assertEquals("您已享有永久特权", text(my, R.id.vip_tips_tv));
        assertEquals(View.VISIBLE, my.findViewById(R.id.real_certification_iv).getVisibility());

        // Each entry is checked only by the class its click starts. Because started consumes the
        // intent, each check sees only its own start.
        assertEquals("SettingActivity", started(my, R.id.setting_iv));
        assertEquals("PersonalInfoActivity", started(my, R.id.info_layout));
        assertEquals("AccountDetailActivity", started(my, R.id.account_detail_tv));
        assertEquals("FansListActivity", started(my, R.id.fans_layout));
        assertEquals("WatchListActivity", started(my, R.id.attention_layout));
        assertEquals("MyWalletActivity", started(my, R.id.my_wallet_layout));
        assertEquals("MyIntegralActivity", started(my, R.id.my_integral_layout));
        assertEquals("MyGradeActivity", started(my, R.id.grade_tv));
        my.findViewById(R.id.share_tv).performClick();
        // ButterKnife's debounce turns clicks back on through the main looper, for every later test too
        Host.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_friends_tv).performClick();
        // The share option starts a chooser. Its wrapped intent, under EXTRA_INTENT, carries text
        // ending in the invite link with the backend's port and member id 10012.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" http://localhost:" + backend.port() + "/invite?uId=10012"));
        // last: the application's status then opens its screen over the center (an anchor: the result)
        my.findViewById(R.id.auth_center_tv).performClick();
        // The shadow hands back the latest start first. The result screen is started after the
        // center, so it is peeked for and brought up by Host.next, and only then does the center's
        // intent come out of the queue.
        Host.await(() -> AuthResultActivity.class.getName().equals(
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName()));
        assertTrue(Host.next() instanceof AuthResultActivity);
        assertEquals("AuthCenterActivity", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getComponent().getShortClassName().replace(".activity.", ""));
    }

    /** The task line leads to the task rewards, listed as the server has them. */
    @Test
    public void taskLineOpensTheTaskRewards() {
        View my = myTab("13800000008");
        my.findViewById(R.id.view_flipper).performClick();
        TaskEncourageActivity tasks = (TaskEncourageActivity) Host.next();
        RecyclerView list = tasks.findViewById(R.id.encourage_recycler_view);
        // The rewards come from the server; four entries are expected, and idling lays them out
        // before position 0 is read.
        Host.await(() -> list.getAdapter().getItemCount() == 4);
        Host.idle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("完善相册", text(first, R.id.title_tv));
        assertEquals("+20金币", text(first, R.id.coin_tv));
    }

    /** The row view of the member in a list of FansBean rows. */
    private static View row(Activity activity, int memberId) {
        // The member is found through the adapter's data by member id, not by shown text, and
        // idling lays the list out so the view holder exists. Returns null while the data lacks
        // the member, which the waits below rely on.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<FansBean> data = ((FansAdapter) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMemberId() == memberId) {
                Host.idle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    private static List<Integer> follows(String type) {
        List<Integer> ids = new ArrayList<>();
        // Reads page 1 of the list of the given type straight from the server, under the current
        // login.
        for (FansBean bean : RetrofitClient.getApi().getFansList(1, type).blockingFirst().getData()) ids.add(bean.getMemberId());
        return ids;
    }

    @Test
    public void fansFollowBackAndFollowsUnfollowRemovesTheRow() {
        Host.login(backend, "13800000001");
        FansListActivity fans = Host.launch(FansListActivity.class);
        Host.await(() -> row(fans, 10017) != null && row(fans, 10012) != null);
        // Member 10012 already follows back. Member 10017 is a fan not yet followed, so its button
        // offers to follow back and must switch once the server answers the click.
        assertEquals("已互关", ((TextView) row(fans, 10012).findViewById(R.id.watch_tv)).getText().toString());
        TextView followBack = row(fans, 10017).findViewById(R.id.watch_tv);
        assertEquals("回关", followBack.getText().toString());
        followBack.performClick();
        Host.await(() -> "已互关".equals(((TextView) row(fans, 10017).findViewById(R.id.watch_tv)).getText().toString()));

        WatchListActivity watch = Host.launch(WatchListActivity.class);
        Host.await(() -> row(watch, 10017) != null && row(watch, 10013) != null);
        row(watch, 10013).findViewById(R.id.watch_tv).performClick();
        // Unfollowing removes the row. The server's type 1 list then holds 10012 and the newly
        // followed 10017, but not 10013.
        Host.await(() -> row(watch, 10013) == null);
        assertEquals(Arrays.asList(10012, 10017), sorted(follows("1")));
    }

    private static List<Integer> sorted(List<Integer> ids) {
        // Sorts the list in place and returns it, so the comparison does not depend on the order
        // the server returns.
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void favoriteVoicesPlayOpenTheProfileAndCall() {
        Host.login(backend, "13800000007");
        // Liking voice 6 gives the favorites list exactly one entry, which the wait below expects.
        RetrofitClient.getApi().setVoiceLike(6, 1).blockingFirst();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MyVoiceListActivity voices = Host.launch(MyVoiceListActivity.class);
        voices.findViewById(R.id.favorite_voice_tv).performClick();
        FavoriteListActivity favorites = (FavoriteListActivity) LoginTest.awaitNext();
        RecyclerView list = favorites.findViewById(R.id.recycler_view);
        Host.await(() -> ((MyFavoriteVoiceAdapter) list.getAdapter()).getData().size() == 1
                && list.findViewHolderForAdapterPosition(0) != null);
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("樱桃", ((TextView) item.findViewById(R.id.nick_name_tv)).getText().toString());

        VoiceBean voice = ((MyFavoriteVoiceAdapter) list.getAdapter()).getData().get(0);
        // ShadowMediaPlayer only plays data sources that have media info registered. The voice's
        // file path gets a 5000 ms duration and no preparation delay, so playback can start at
        // once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getFilePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        item.findViewById(R.id.voice_layout).performClick();
        Host.idle();
        // The playing state is read from the activity's private audioUtil field.
        assertTrue(((AudioUtil) ReflectionHelpers.getField(favorites, "audioUtil")).isPlay());

        item.findViewById(R.id.avatar_iv).performClick();
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The avatar opens the profile of the voice's owner, id 10015.
        assertEquals(10015, profile.getIntExtra("targetId", 0));
        // Idling lets the click debounce noted in the My tab test turn clicks back on before the
        // call button is pressed.
        Host.idle();
        item.findViewById(R.id.video_call_iv).performClick();
        Host.await(() -> Host.next() instanceof VideoCallActivity);
    }

    @Test
    public void onlineMoodIsChosenFromTheSettings() {
        Host.login(backend, "13800000007");
        SettingActivity setting = Host.launch(SettingActivity.class);
        click(setting, R.id.online_status_tv);
        OnlineStatusActivity mood = (OnlineStatusActivity) Host.next();
        RecyclerView list = mood.findViewById(R.id.online_status_rv);
        // Four moods are expected. Switching on the third, at position 2, must leave the first
        // unchecked.
        Host.await(() -> list.getAdapter().getItemCount() == 4);
        Host.idle();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.switch_btn).performClick();
        List<TagBean> moods = ((OnlineStatusAdapter) list.getAdapter()).getData();
        assertTrue(moods.get(2).isChecked() && !moods.get(0).isChecked());
        // Member 10017's own profile is polled from the server until its first online mood has the
        // chosen id; the same id must then be stored under onlineMood in the preferences.
        Host.await(() -> {
            List<TagBean> mine = RetrofitClient.getApi().getUserInfo("10017", "10017").blockingFirst().getData().getOnlineMoodV();
            return !mine.isEmpty() && mine.get(0).getId().equals(moods.get(2).getId());
        });
        assertEquals(moods.get(2).getId(), UserPreferenceUtil.getString("onlineMood", ""));
    }

    @Test
    public void myGradeAndTheGradeDescriptions() {
        Host.login(backend, "13800000001");
        MyGradeActivity grade = Host.launch(MyGradeActivity.class);
        // Waits for the grade from the server: level 4 with 800 of 1000 experience. The title
        // bar's right button then opens the descriptions, with twenty rows.
        Host.await(() -> "LV.4".equals(text(grade, R.id.grade_tv)));
        assertEquals("经验值 800/1000", text(grade, R.id.experience_tv));
        click(grade, R.id.title_bar_right_tv);
        GradeIntroduceActivity introduce = (GradeIntroduceActivity) Host.next();
        RecyclerView list = introduce.findViewById(R.id.grade_rv);
        Host.await(() -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void feedbackNeedsBothFields() {
        Host.login(backend, "13800000001");
        FeedbackActivity feedback = Host.launch(FeedbackActivity.class);
        // An empty submit is refused for the text first; with text but no contact, it is refused
        // for the contact. So the checks run in that order.
        click(feedback, R.id.submit_tv);
        assertEquals("请输入您的反馈或者建议", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feedback_edt)).setText("希望增加夜间模式");
        // The counter shows the typed length over the limit: the eight characters of the text give
        // 8/72.
        assertEquals("8/72", text(feedback, R.id.imput_amount_tv));
        click(feedback, R.id.submit_tv);
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.contact_edt)).setText("13800000001");
        click(feedback, R.id.submit_tv);
        // A successful submit finishes the screen and shows the success toast.
        Host.await(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** Binding a mobile from the settings: the code, the bind, the mobile back; then logging out. */
    @Test
    public void bindMobileThenLogOut() throws Exception {
        Host.login(backend, "13800000008");
        SettingActivity setting = Host.launch(SettingActivity.class);
        click(setting, R.id.bind_mobile_tv);
        // The settings start the bind screen for a result, and the test launches that screen
        // itself with the same intent.
        ShadowActivity.IntentForResult started = shadowOf(setting).getNextStartedActivityForResult();
        BindMobileActivity bind = Host.launch(BindMobileActivity.class, started.intent);
        // The same start is removed from the application's queue as well, so later lookups of
        // started activities don't return it.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ((EditText) bind.findViewById(R.id.mobile_edt)).setText("13900000018");
        click(bind, R.id.get_verify_code_tv);
        // The code button requests a code for the new number. The test waits until the backend has
        // one and the button is counting down.
        Host.await(() -> backend.lastSmsCode("13900000018") != null && !bind.findViewById(R.id.get_verify_code_tv).isEnabled());
        ((EditText) bind.findViewById(R.id.verify_code_edt)).setText(backend.lastSmsCode("13900000018"));
        click(bind, R.id.bind_tv);
        Host.await(bind::isFinishing);
        // The result the bind screen set is handed back to the settings by hand, and the settings
        // then show the bound number.
        shadowOf(setting).receiveResult(started.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals("已绑定手机 13900000018", text(setting, R.id.bind_mobile_tv));

        // log out of the IM, then of the app: the login screen now, and on the next start too
        new LoginUtils(setting).loginTuikit();
        click(setting, R.id.logout_tv);
        assertTrue(Host.next() instanceof LoginActivity);
        assertFalse(UserInfoUtils.isLogin());
        assertEquals("", TIMManager.getInstance().getLoginUser());
        // With the permission granted, the next start only needs the agreement, which was never
        // accepted in this test. It then lands on the login screen, since the login was cleared.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Host.launch(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.protocal_agree_tv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(Host.next() instanceof LoginActivity);
    }

    /** An anchor goes off duty and sets her call price in the settings; a member then sees both on her video. */
    @Test
    public void anchorGoesOffDutyAndSetsHerCallPrice() {
        Host.login(backend, "13800000003");
        SettingActivity setting = Host.launch(SettingActivity.class);
        // The anchor starts on duty, and the switch turns her to resting once the server has
        // answered.
        assertEquals("接单中", text(setting, R.id.anchor_status_tv));
        click(setting, R.id.anchor_status_sb);
        Host.await(() -> "休息中".equals(text(setting, R.id.anchor_status_tv)));
        click(setting, R.id.call_price_tv);
        Host.await(() -> ShadowDialog.getLatestDialog() instanceof MySelectDialog);
        ListView prices = ShadowDialog.getLatestDialog().findViewById(R.id.select_dialog_lv);
        // The fifth entry of the price list is picked; the setting must then read 80 coins per
        // minute.
        shadowOf(prices).performItemClick(4);
        Host.await(() -> "通话价格 80金币/分钟".equals(text(setting, R.id.call_price_tv)));

        Host.login(backend, "13800000001");
        MainActivity main = Host.launch(MainActivity.class);
        main.findViewById(R.id.tab_video).performClick();
        // The video tab is item 2 of the main pager; its view holds the inner pager of videos.
        ViewPager feed = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.main_vp)).getAdapter()).getItem(2)
                .getView().findViewById(R.id.video_vp);
        Host.await(() -> feed.getAdapter() != null && feed.getAdapter().getCount() > 0);
        // The index of member 10013's video is taken from the server's first page, so the feed is
        // taken to show the same order.
        List<TiktokVideoBean> videos = RetrofitClient.getApi().getAllVideoList(1).blockingFirst().getData();
        int hers = 0;
        while (videos.get(hers).getMemberId() != 10013) hers++;
        feed.setCurrentItem(hers);
        Host.idle();
        // The adapter's primary item is the page now shown.
        View page = ((TiktokAdapter) feed.getAdapter()).getPrimaryItem();
        assertEquals("80金币/分钟", text(page, R.id.video_price_tv));
        // While she is off duty, the greeting option shows and the call option is hidden, next to
        // the price set above.
        assertEquals(View.VISIBLE, page.findViewById(R.id.greet_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.video_call_layout).getVisibility());
    }
}
