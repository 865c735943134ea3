/*
 * Robolectric tests of the main screen's tabs, run against one backend that the class starts. They
 * cover the Find tab's recommend, nearby and new-member lists with paging, refresh, banner and
 * gender filter, and also search and rank. They also cover the Voice deck, the Video feed with
 * likes, greets, comments, calls and playback, tab switching, online status, location and the
 * offer of a newer version. Before the first test, seven new members upload one video each so that
 * the lists pass one page of ten, and every test then logs in as ME. Screens are reached through
 * nested FragmentPagerAdapters, and list rows are read from BaseQuickAdapter data and compared
 * with what the same API returns.
 */
package com.belvira.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvira.cn.activity.MainActivity;
import com.belvira.cn.activity.RankActivity;
import com.belvira.cn.activity.SearchActivity;
import com.belvira.cn.activity.UserInfoActivity;
import com.belvira.cn.adapter.TiktokAdapter;
import com.belvira.cn.api.ApiService;
import com.belvira.cn.bean.BannerBean;
import com.belvira.cn.bean.FansBean;
import com.belvira.cn.bean.LoginInfoBean;
import com.belvira.cn.bean.NearbyUserBean;
import com.belvira.cn.bean.RankBean;
import com.belvira.cn.bean.RecommendBean;
import com.belvira.cn.bean.TiktokVideoBean;
import com.belvira.cn.bean.VideoCommentBean;
import com.belvira.cn.bean.VoiceBean;
import com.belvira.cn.http.RetrofitClient;
import com.belvira.cn.view.ConfirmDialog;
import com.belvira.cn.view.EmptyView;
import com.belvira.cn.view.TikTokView;
import com.belvira.tiktok.PreloadManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.Banner;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.SettingRoutes;

/** The Find, Voice and Video tabs, search and rank, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {
    /** 老张 of the data file, a man; the other members are the ones he sees. */
    private static final String ME = "13800000001";
    /** New members, each with a video: with the data file's members and videos, more than a page of 10. */
    private static final int NEW_MEMBERS = 7;
    private static Backend backend;
    /**
     * The flag is static because JUnit makes a new instance for each test, while the backend keeps
     * the seeded members for the whole class.
     */
    private static boolean seeded;
    private MainActivity main;

    @BeforeClass
    public static void startBackend() {
        backend = Host.startBackend(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void seedAndLogin() {
        if (!seeded) {
            seeded = true;
            for (int i = 0; i < NEW_MEMBERS; i++) {
                // The mobiles run from 13910000000 to 13910000006, and each member uploads one
                // video.
                LoginInfoBean member = Host.login(backend, "1391000000" + i);
                // Only the member id, a local video URL and the text "新视频" plus the index are
                // given; the other fields are left empty.
                api().uploadVideo(member.getId(), "http://localhost/video/new" + i + ".mp4", "", "新视频" + i, "",
                        "", "", "").blockingFirst();
            }
        }
        // Every test runs as ME unless it logs in as someone else.
        Host.login(backend, ME);
    }

    private static ApiService api() {
        return RetrofitClient.getApi();
    }

    private void launchMain() {
        main = Host.launch(MainActivity.class);
    }

    /** The fragment of main's tab, or of a pager inside a tab. */
    private static Fragment page(View pager, int index) {
        // Works for main_vp and for the pagers inside its pages, since each is a ViewPager with a
        // FragmentPagerAdapter.
        return ((FragmentPagerAdapter) ((ViewPager) pager).getAdapter()).getItem(index);
    }

    private static <T extends View> T view(Fragment fragment, int id) {
        // The fragment's view must already exist, so its pager must have created the page.
        return fragment.getView().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(RecyclerView list) {
        // The unchecked cast lets callers read rows as their own bean type; a list whose adapter
        // is not a BaseQuickAdapter fails here with a ClassCastException.
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes what it returns, so the one-element array hands that
        // intent out of the lambda instead of fetching it a second time.
        Host.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void advance(long millis) {
        // Runs the main looper's tasks that fall due within the given time and moves its clock
        // forward, so animations and delayed posts complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The Find tab's page: 0 recommend, 1 nearby, 2 new. */
    private Fragment findPage(int index) {
        // The Find tab is main page 0, and its own view_pager holds the three lists.
        View pager = view(page(main.findViewById(R.id.main_vp), 0), R.id.view_pager);
        ((ViewPager) pager).setCurrentItem(index);
        // The idle lets the pager create and attach the selected page before it is returned.
        Host.idle();
        return page(pager, index);
    }

    @Test
    public void recommendPagesRefreshesAndBannerOpensWebPage() {
        launchMain();
        Fragment recommend = findPage(0);
        RecyclerView grid = view(recommend, R.id.recycler_view);
        // others is 14 rows: NEW_MEMBERS plus the 7 that the test counts from the data file.
        int others = NEW_MEMBERS + 7;
        Host.await(() -> data(grid).size() == 10);

        // the end of the grid loads the next page, a pull-down starts again from the first
        grid.scrollBy(0, 100_000);
        Host.await(() -> data(grid).size() == others);
        grid.scrollToPosition(0);
        Host.idle();
        // an online member with no mood, on a card that showed an offline member, shows no status
        grid.scrollBy(0, 200);
        Host.idle();
        // The banner takes the grid's header, at adapter position 0, so data item 2 is bound at
        // position 3.
        RecommendBean online = (RecommendBean) data(grid).get(2);
        assertTrue("1".equals(online.getStatus()) && online.getOnlineMoodV().isEmpty());
        TextView status = grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_online_status);
        assertEquals("", status.getText().toString());
        // No left drawable either: the status mark is cleared and not left over from the recycled
        // card.
        assertNull(status.getCompoundDrawables()[0]);
        grid.scrollToPosition(0);
        Host.idle();
        View refresh = view(recommend, R.id.refreshLayout);
        // A down at y 50 and an up at y 600 100 ms later make a pull of 550 px; the refresh
        // reloads page 1, so the list falls back to 10 rows.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600, 0));
        Host.await(() -> data(grid).size() == 10);

        Banner<?, ?> banner = view(recommend, R.id.banner);
        // The first banner as the server returns it; its jump URL must reach the web page's
        // extras.
        BannerBean first = api().getBannerlist().blockingFirst().getData().get(0);
        // The wait lasts until the banner has items and the inner RecyclerView of its ViewPager2
        // has laid out a page.
        Host.await(() -> banner.getItemCount() > 0 && ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildCount() > 0);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        View shown = pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView;
        // the header keeps the banner's height, so its page can be tapped
        assertTrue(shown.getHeight() > 0);
        shown.performClick();
        Intent web = nextStarted();
        assertEquals("com.belvira.cn.webview.WebViewActivity", web.getComponent().getClassName());
        // The URL is looked for in the string form of the extras, so the check does not depend on
        // the extra's key.
        assertTrue(web.getExtras().toString().contains(first.getJumpUrl()));
    }

    @Test
    public void findListsKeepTheirMembersAcrossTabAndPageSwitches() {
        launchMain();
        RecyclerView active = view(findPage(0), R.id.recycler_view);
        Host.await(() -> data(active).size() == 10);
        active.scrollBy(0, 100_000);
        Host.await(() -> data(active).size() == NEW_MEMBERS + 7);
        // The expected sizes by Find page: recommend keeps both of its pages (14), while nearby
        // and new show their first 10 rows.
        int[] shown = {NEW_MEMBERS + 7, 10, 10};
        // 活跃 → 附近 → 最新, another tab and back, → 附近 → 活跃
        for (int index : new int[] {1, 2}) {
            RecyclerView list = view(findPage(index), R.id.recycler_view);
            Host.await(() -> data(list).size() == shown[index]);
        }
        // Going to the message tab and back, then to nearby and recommend again, must neither
        // reload nor drop any list.
        main.findViewById(R.id.tab_message).performClick();
        main.findViewById(R.id.tab_find).performClick();
        findPage(1);
        findPage(0);
        for (int index = 0; index < 3; index++) {
            // Each list is looked up afresh through both pagers, so a recreated view would be the
            // one counted.
            RecyclerView list = view(page(view(page(main.findViewById(R.id.main_vp), 0), R.id.view_pager), index), R.id.recycler_view);
            Host.idle();
            assertEquals(shown[index], data(list).size());
        }
    }

    @Test
    public void nearbyGreetShowsChatWhichOpensChatAndRowOpensProfile() {
        launchMain();
        RecyclerView list = view(findPage(1), R.id.recycler_view);
        Host.await(() -> !data(list).isEmpty());
        NearbyUserBean first = (NearbyUserBean) data(list).get(0);
        // getChildAt(0) is the first row laid out, which is data item 0 while the list is at the
        // top.
        TextView greet = list.getChildAt(0).findViewById(R.id.greet_tv);
        TextView chat = list.getChildAt(0).findViewById(R.id.message_chat_tv);
        greet.performClick();
        Host.await(() -> chat.getVisibility() == View.VISIBLE);
        // After the greet, the greet button turns INVISIBLE, keeping its space, and the chat
        // button shows in its place.
        assertEquals(View.INVISIBLE, greet.getVisibility());
        // the server keeps the greet: a second one is refused
        assertNotEquals(200, api().greet("10011", first.getMemberId()).blockingFirst().getCode());

        chat.performClick();
        Intent chatIntent = nextStarted();
        assertEquals("com.belvira.cn.activity.ChatActivity", chatIntent.getComponent().getClassName());
        // The chat intent carries a ChatInfo whose id is the member id as a string.
        assertEquals(String.valueOf(first.getMemberId()), ((ChatInfo) chatIntent.getSerializableExtra("chat_info")).getId());
        list.getChildAt(0).performClick();
        Intent profile = nextStarted();
        assertEquals("com.belvira.cn.activity.UserInfoActivity", profile.getComponent().getClassName());
        // The profile receives the member id as the int extra targetId.
        assertEquals(first.getMemberId(), profile.getIntExtra("targetId", 0));

        // the new members' page: the newest first, and the end loads the next page
        RecyclerView newest = view(findPage(2), R.id.recycler_view);
        Host.await(() -> data(newest).size() == 10);
        // The first row must be the first item of the server's page 1 of new users.
        assertEquals(api().getNewUserList(1).blockingFirst().getData().get(0).getMemberId(),
                ((NearbyUserBean) data(newest).get(0)).getMemberId());
        newest.scrollBy(0, 100_000);
        Host.await(() -> data(newest).size() == NEW_MEMBERS + 7);
    }

    @Test
    public void genderFilterReloadsNearbyForThatSex() {
        launchMain();
        Fragment nearby = findPage(1);
        RecyclerView list = view(nearby, R.id.recycler_view);
        Host.await(() -> data(list).size() == 10);
        TextView filter = view(page(main.findViewById(R.id.main_vp), 0), R.id.filter_tv);
        assertEquals(View.VISIBLE, filter.getVisibility());
        filter.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((RadioGroup) popup.getContentView().findViewById(R.id.radio_group)).check(R.id.male_rb);
        assertEquals("男生", filter.getText().toString());
        List<Integer> men = new ArrayList<>();
        // The expected ids come from the nearby request for page 1 with "1", the value that the
        // male choice must send.
        for (NearbyUserBean m : api().getNearbyList(1, "1").blockingFirst().getData()) men.add(m.getMemberId());
        assertFalse(men.isEmpty());
        Host.await(() -> {
            List<Integer> shown = new ArrayList<>();
            for (Object m : data(list)) shown.add(((NearbyUserBean) m).getMemberId());
            // The ids are compared as ordered lists, so both the members and their order must
            // match.
            return shown.equals(men);
        });
    }

    @Test
    public void searchFindsMembersByKeywordAndOpensProfile() {
        launchMain();
        view(page(main.findViewById(R.id.main_vp), 0), R.id.iv_search).performClick();
        Activity search = Host.next();
        assertTrue(search instanceof SearchActivity);
        ((EditText) search.findViewById(R.id.search_et)).setText("主播");
        search.findViewById(R.id.search_tv).performClick();
        RecyclerView results = search.findViewById(R.id.recycler_view);
        // the recommended members give way to the server's hits
        List<Integer> hits = new ArrayList<>();
        // The expected hits are the server's page 1 for the keyword "主播".
        for (FansBean m : api().searchAnchor("主播", 1).blockingFirst().getData()) hits.add(m.getMemberId());
        Host.await(() -> {
            List<Integer> shown = new ArrayList<>();
            for (Object m : data(results)) shown.add(((FansBean) m).getMemberId());
            return shown.equals(hits);
        });
        // Every hit's nickname contains the keyword.
        for (Object m : data(results)) assertTrue(((FansBean) m).getNickname().contains("主播"));
        // The idle lets the rows be laid out before the first one is tapped.
        Host.idle();
        results.getChildAt(0).performClick();
        Intent profile = nextStarted();
        assertEquals("com.belvira.cn.activity.UserInfoActivity", profile.getComponent().getClassName());
        assertEquals(((FansBean) data(results).get(0)).getMemberId(), profile.getIntExtra("targetId", 0));
    }

    @Test
    public void searchRecommendsMembersToFollowAndCall() {
        launchMain();
        view(page(main.findViewById(R.id.main_vp), 0), R.id.iv_search).performClick();
        Activity search = Host.next();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        List<FansBean> served = api().getSearchRecommendAnchor().blockingFirst().getData();
        // The list first shows the server's recommended members; its size must match theirs.
        Host.await(() -> data(list).size() == served.size());
        Host.idle();
        FansBean first = (FansBean) data(list).get(0);
        assertEquals(served.get(0).getMemberId(), first.getMemberId());

        // Follow works as a toggle: whatever the start state, it must flip to 1 − followed in the
        // row's bean, in place, and on the server.
        int followed = first.getIsFavorite();
        TextView watch = list.getChildAt(0).findViewById(R.id.watch_tv);
        String before = watch.getText().toString();
        watch.performClick();
        Host.await(() -> first.getIsFavorite() == 1 - followed);
        assertEquals(1 - followed, api().getSearchRecommendAnchor().blockingFirst().getData().get(0).getIsFavorite());
        Host.idle();
        // The label is read from the rebound row, and it must differ from the label before the
        // tap.
        assertNotEquals(before, ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.watch_tv)).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        list.getChildAt(0).findViewById(R.id.call_tv).performClick();
        Intent call = nextStarted();
        assertEquals("com.belvira.cn.activity.VideoCallActivity", call.getComponent().getClassName());
        // The call intent carries the target as a string extra, unlike the profile's int targetId.
        assertEquals(String.valueOf(first.getMemberId()), call.getStringExtra("targetId"));
        withdraw(call);
    }

    /** The call request is taken back, so that the members are free for the next call. */
    private static void withdraw(Intent call) {
        // blockingFirst waits for the cancel to finish before the test goes on.
        api().cancelVideoCallByUser("", call.getStringExtra("targetId")).blockingFirst();
    }

    @Test
    public void rankOpensFromFindAndShowsTopThreeInHeaderAndTheRestInList() {
        launchMain();
        view(page(main.findViewById(R.id.main_vp), 0), R.id.iv_rank).performClick();
        RankActivity rank = (RankActivity) Host.next();
        // 女神 (anchors) and 男神 (members), each with its gift rank first
        RankBean anchors = api().getAnchorRankList().blockingFirst().getData();
        RankBean members = api().getUserRankList().blockingFirst().getData();
        View pager = rank.findViewById(R.id.view_pager);
        // Two pagers deep: the outer one picks anchors or members, and the inner one picks the
        // kind of rank.
        Fragment gifts = page(view(page(pager, 0), R.id.view_pager), 0);
        TextView first = view(gifts, R.id.rank_1_name_tv);
        Host.await(() -> first.getText().length() > 0);
        assertEquals(anchors.getGiftList().get(0).getNickname(), first.getText().toString());
        assertEquals(anchors.getGiftList().get(2).getNickname(), ((TextView) view(gifts, R.id.rank_3_name_tv)).getText().toString());
        // Ranks 1 to 3 fill the header, so the list below holds size − 3 entries; for example, a
        // gift rank of 10 leaves 7 rows.
        assertEquals(anchors.getGiftList().size() - 3, data(view(gifts, R.id.rank_rv)).size());
        TextView firstMember = view(page(view(page(pager, 1), R.id.view_pager), 0), R.id.rank_1_name_tv);
        // The members' side loads on its own, so its first name is waited for separately.
        Host.await(() -> members.getGiftList().get(0).getNickname().equals(firstMember.getText().toString()));
    }

    private static List<Integer> favoriteVoiceIds() {
        List<Integer> ids = new ArrayList<>();
        // The ids on the server's first page of liked voices, used to see whether a like or a
        // swipe reached the server.
        for (VoiceBean v : api().getFavoriteVoiceList(1).blockingFirst().getData()) ids.add(v.getId());
        return ids;
    }

    private static int drawableRes(ImageView image) {
        // The resource id that the image's drawable was made from, which tells the play icon from
        // the pause icon.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** A finger drawn from the middle of the view to its edge and beyond: to the right (1) or left (-1). */
    private static void swipe(View v, int direction) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, each a tenth of the width further and 10 ms apart, then the up at one full
        // width from the start; on a 400 px view the finger goes from 200 to 600, or to −200 when
        // swiping left.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + direction * i * v.getWidth() / 10f, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x + direction * v.getWidth(), y, 0));
        // A second of looper time lets the swipe's animation finish.
        advance(1000);
    }

    @Test
    public void voiceDeckPlaysPausesGreetsAndLikesBySwipeAndButton() {
        launchMain();
        main.findViewById(R.id.tab_voice).performClick();
        RecyclerView deck = view(page(main.findViewById(R.id.main_vp), 1), R.id.voice_rv);
        List<VoiceBean> served = api().getVoiceList(1).blockingFirst().getData();
        Host.await(() -> data(deck).size() == served.size());
        Host.idle();
        // each card once
        assertEquals(served.size(), data(deck).size());

        VoiceBean top = (VoiceBean) data(deck).get(0);
        // The card's file is registered with a 12-second duration and no preparation delay, so the
        // shadow player can prepare and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(top.getFilePath()), new ShadowMediaPlayer.MediaInfo(12_000, 0));
        ImageView play = deck.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.play_iv);
        play.performClick();
        Host.idle();
        // While playing, the button shows the pause icon; a second tap pauses and brings back the
        // play icon.
        assertEquals(R.mipmap.voice_pause, drawableRes(play));
        play.performClick();
        assertEquals(R.mipmap.voice_play, drawableRes(play));

        // The greet, like and dislike buttons sit in the main screen's layout and act on the top
        // card.
        main.findViewById(R.id.greet_layout).performClick();
        Host.await(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(200, api().greet("10011", top.getMemberId()).blockingFirst().getCode());

        // Like takes the top card off the deck and records it among the favourite voices.
        main.findViewById(R.id.like_iv).performClick();
        Host.await(() -> favoriteVoiceIds().contains(top.getId()));
        VoiceBean swiped = (VoiceBean) data(deck).get(0);
        // the deck settles after the button's removal
        advance(1000);
        // A right swipe likes too: the card leaves, and its id appears among the favourites.
        swipe(deck, 1);
        assertNotEquals(swiped, data(deck).get(0));
        Host.await(() -> favoriteVoiceIds().contains(swiped.getId()));
        VoiceBean disliked = (VoiceBean) data(deck).get(0);
        boolean[] nextPage = new boolean[1];
        // onChanged marks the arrival of the next page, which comes as a change to the whole data
        // set.
        deck.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                nextPage[0] = true;
            }
        });
        main.findViewById(R.id.dislike_iv).performClick();
        assertNotEquals(disliked, data(deck).get(0));
        // the two cards left ask for the next page and go before the server answers; the page is
        // empty, so the empty deck plays nothing, takes a like and is left for another tab
        synchronized (backend.store()) {
            for (int i = 0; i < 2; i++) {
                Host.idle();
                main.findViewById(R.id.dislike_iv).performClick();
            }
        }
        advance(1000);
        // A dislike does not add the card to the favourites.
        assertFalse(favoriteVoiceIds().contains(disliked.getId()));
        Host.await(() -> nextPage[0]);
        assertTrue(data(deck).isEmpty());
        // A like on the empty deck must not fail, and the tab switch then shows that the deck can
        // be left.
        main.findViewById(R.id.like_iv).performClick();
        main.findViewById(R.id.tab_find).performClick();
        Host.idle();
    }

    @Test
    public void videoFeedPagesAndLikeGreetAndCallReachServer() {
        launchMain();
        main.findViewById(R.id.tab_video).performClick();
        ViewPager feed = view(page(main.findViewById(R.id.main_vp), 2), R.id.video_vp);
        // The feed's first page holds 10 videos; moving to its last one, index 9, loads page 2.
        Host.await(() -> feed.getAdapter().getCount() == 10);
        List<TiktokVideoBean> served = new ArrayList<>(api().getAllVideoList(1).blockingFirst().getData());
        served.addAll(api().getAllVideoList(2).blockingFirst().getData());
        feed.setCurrentItem(9);
        // The full count must equal pages 1 and 2 as the server returns them.
        Host.await(() -> feed.getAdapter().getCount() == served.size());

        // the newest video, of a new member who is offline: like and greet
        feed.setCurrentItem(0);
        Host.idle();
        View newest = ((TiktokAdapter) feed.getAdapter()).getPrimaryItem();
        newest.findViewById(R.id.video_star_view).performClick();
        TextView likes = newest.findViewById(R.id.video_like_amount_tv);
        // The like count of the newest video shows "1" after the like, and the server marks it as
        // liked.
        Host.await(() -> "1".equals(likes.getText().toString()));
        assertEquals(1, api().getAllVideoList(1).blockingFirst().getData().get(0).getIsLike());
        newest.findViewById(R.id.greet_layout).performClick();
        Host.await(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(200, api().greet("10011", served.get(0).getMemberId()).blockingFirst().getCode());

        // an online anchor's video: the call request
        int online = 0;
        while (served.get(online).getStatus() == 0) online++;
        feed.setCurrentItem(online);
        Host.idle();
        ((TiktokAdapter) feed.getAdapter()).getPrimaryItem().findViewById(R.id.video_call_layout).performClick();
        Intent call = nextStarted();
        assertEquals("com.belvira.cn.activity.VideoCallActivity", call.getComponent().getClassName());
        withdraw(call);
    }

    private static View row(RecyclerView list, int position) {
        // The idle binds the row first, because findViewHolderForAdapterPosition returns null for
        // rows that are not laid out.
        Host.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The comment count opens the video's comments: empty, then one sent, answered and liked, then the list again. */
    @Test
    public void videoCommentsListSendReplyAndLike() {
        launchMain();
        main.findViewById(R.id.tab_video).performClick();
        ViewPager feed = view(page(main.findViewById(R.id.main_vp), 2), R.id.video_vp);
        Host.await(() -> feed.getAdapter().getCount() > 0);
        feed.setCurrentItem(0);
        Host.idle();
        TiktokVideoBean video = api().getAllVideoList(1).blockingFirst().getData().get(0);
        // The video starts with no comments, so the dialog's list shows a single child that holds
        // an EmptyView.
        assertTrue(api().getVideoCommentList(video.getId(), 1).blockingFirst().getData().isEmpty());
        TextView count = ((TiktokAdapter) feed.getAdapter()).getPrimaryItem().findViewById(R.id.video_comment_amount_tv);
        count.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        Host.await(() -> list.getChildCount() == 1 && ((ViewGroup) list.getChildAt(0)).getChildAt(0) instanceof EmptyView);

        EditText box = dialog.findViewById(R.id.comment_et);
        box.setText("好看");
        dialog.findViewById(R.id.send_tv).performClick();
        Host.await(() -> data(list).size() == 1);
        // The count on the feed page follows the dialog: the comment makes it "1" and the reply
        // makes it "2", so replies count too.
        assertEquals("1", count.getText().toString());
        // Tapping the comment row makes the next send a reply to that comment.
        row(list, 0).performClick();
        box.setText("谢谢");
        dialog.findViewById(R.id.send_tv).performClick();
        Host.await(() -> ((VideoCommentBean) data(list).get(0)).getSubCommentList().size() == 1);
        assertEquals("2", count.getText().toString());
        row(list, 0).findViewById(R.id.star_iv).performClick();
        Host.await(() -> ((VideoCommentBean) data(list).get(0)).getIsLike() == 1);

        // the server keeps them all: opened again, the comment shows liked with its first reply and expands to the rest
        VideoCommentBean sent = api().getVideoCommentList(video.getId(), 1).blockingFirst().getData().get(0);
        assertEquals("好看", sent.getContent());
        assertEquals(1, sent.getLikeTotal());
        // A second reply is made through the API only, so the reopened dialog shows one reply and
        // an expander for the other.
        api().replyVideoComment(sent.getId(), "再说一句").blockingFirst();
        dialog.dismiss();
        count.performClick();
        RecyclerView again = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        Host.await(() -> data(again).size() == 1);
        VideoCommentBean shown = (VideoCommentBean) data(again).get(0);
        assertEquals(1, shown.getIsLike());
        assertEquals("谢谢", shown.getSubCommentList().get(0).getContent());
        // Expanding loads the remaining reply into the same bean, and the expander then hides.
        row(again, 0).findViewById(R.id.sub_comment_expand_total_tv).performClick();
        Host.await(() -> shown.getSubCommentList().size() == 2);
        assertEquals(View.GONE, row(again, 0).findViewById(R.id.sub_comment_expand_total_tv).getVisibility());
    }

    /** The selected page plays its video while the 视频 tab shows; a tap pauses it, the next page stops it. */
    @Test
    public void selectedVideoPlaysInItsPage() {
        launchMain();
        ViewPager feed = view(page(main.findViewById(R.id.main_vp), 2), R.id.video_vp);
        Host.await(() -> feed.getAdapter().getCount() > 1);
        Host.idle();
        View first = ((TiktokAdapter) feed.getAdapter()).getPrimaryItem();
        ViewGroup container = first.findViewById(R.id.container);
        // nothing plays under the Find tab
        assertEquals(0, container.getChildCount());
        main.findViewById(R.id.tab_video).performClick();
        VideoView player = (VideoView) container.getChildAt(0);
        String path = api().getAllVideoList(1).blockingFirst().getData().get(0).getVideoPath();
        // The player's path must be what PreloadManager.getPlayUrl returns for the video: the
        // cached whole file if there is one, otherwise the URL.
        assertEquals(PreloadManager.getInstance(main).getPlayUrl(path), shadowOf(player).getVideoPath());
        assertTrue(player.isPlaying());
        TikTokView cover = first.findViewById(R.id.tiktok_View);
        assertEquals(View.VISIBLE, cover.ivCover.getVisibility());
        // The cover stays up until the player reports that it is prepared; calling onPrepared by
        // hand hides it.
        shadowOf(player).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(View.GONE, cover.ivCover.getVisibility());
        // A tap on the cover pauses the player and shows the play icon.
        cover.performClick();
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, cover.ivPlay.getVisibility());

        feed.setCurrentItem(1);
        Host.idle();
        // Leaving the page takes the player out of its container, stops it and brings the cover
        // back; the next page gets a player of its own, which plays.
        assertEquals(0, container.getChildCount());
        assertEquals(ShadowVideoView.STOP, shadowOf(player).getCurrentVideoState());
        assertEquals(View.VISIBLE, cover.ivCover.getVisibility());
        VideoView next = (VideoView) ((ViewGroup) ((TiktokAdapter) feed.getAdapter()).getPrimaryItem().findViewById(R.id.container)).getChildAt(0);
        assertTrue(next.isPlaying());
        main.findViewById(R.id.tab_message).performClick();
        // Switching to the message tab pauses the feed's player.
        assertFalse(next.isPlaying());
    }

    @Test
    public void mainSwitchesTabsByTabBarAndSwipe() {
        launchMain();
        ViewPager pager = main.findViewById(R.id.main_vp);
        // Five tabs: video is index 2 and messages is 3.
        assertEquals(5, pager.getAdapter().getCount());
        main.findViewById(R.id.tab_video).performClick();
        assertEquals(2, pager.getCurrentItem());
        // a left swipe over the video feed, which pages up and down, moves on to 消息
        ViewPager feed = view(page(pager, 2), R.id.video_vp);
        Host.await(() -> feed.getAdapter().getCount() > 1);
        // The swipe goes to the main pager; the feed's vertical paging must not keep a horizontal
        // swipe for itself.
        swipe(pager, -1);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.tab_message)).isChecked());
    }

    /** A member who keeps the main screen open shows as online, with his mood, to another member. */
    @Test
    public void mainScreenKeepsMeOnlineWithMyMood() {
        Host.login(backend, "13800000007");
        // Member 10017 sets mood "302" and opens the main screen; ME then opens 10017's profile,
        // which must show "有点忙".
        api().setOnlineMood("302").blockingFirst();
        launchMain();
        Host.login(backend, ME);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("targetId", 10017);
        TextView status = Host.launch(UserInfoActivity.class, intent).findViewById(R.id.tv_online_status);
        Host.await(() -> "有点忙".equals(status.getText().toString()));
    }

    /** The host's position goes to the server from the main screen; the nearby page then shows distances. */
    @Test
    public void nearbyShowsDistancesAfterMyPositionIsSent() {
        Host.login(backend, "13800000008");
        // Fine location is granted and a GPS fix is simulated before main launches, so that main
        // can read the position and send it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.55);
        here.setLongitude(114.06);
        here.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(here);
        launchMain();
        RecyclerView list = view(findPage(1), R.id.recycler_view);
        Host.await(() -> !data(list).isEmpty() && !TextUtils.isEmpty(((NearbyUserBean) data(list).get(0)).getDistance()));
        Host.idle();
        // 小林 of the data file lives in Shanghai; now she is near 老张 of Shenzhen
        assertEquals(10011, ((NearbyUserBean) data(list).get(0)).getMemberId());
        // The first row is 10011, shown as "0.8km" from the simulated position.
        assertEquals("0.8km", ((TextView) list.getChildAt(0).findViewById(R.id.tv_distance)).getText().toString());
    }

    /** The main screen's offer of a newer version, or null (a loading dialog may show over it). */
    private static Dialog versionOffer() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a ConfirmDialog that is showing counts, so loading dialogs shown at the same
            // time are skipped.
            if (dialog instanceof ConfirmDialog && dialog.isShowing()) return dialog;
        }
        return null;
    }

    /** The same version on the server offers nothing; a newer one offers its download. */
    @Test
    public void newerVersionOffersTheDownload() {
        launchMain();
        RecyclerView grid = view(findPage(0), R.id.recycler_view);
        Host.await(() -> data(grid).size() == 10);
        // With the server on the same version, no offer shows once the grid has loaded.
        assertNull(versionOffer());

        // Release 2 on the server makes the running version older; the finally block restores
        // release 1, so later tests see no offer.
        SettingRoutes.release(backend.store(), 2, "http://localhost/app-2.apk", "修复了已知问题");
        try {
            launchMain();
            Host.await(() -> versionOffer() != null);
            Dialog offer = versionOffer();
            assertEquals("修复了已知问题", ((TextView) offer.findViewById(R.id.dialog_message_tv)).getText().toString());
            offer.findViewById(R.id.dialog_ok_tv).performClick();
            Intent download = nextStarted();
            // Accepting starts an ACTION_VIEW on the APK's URL, which hands the download to
            // whichever app handles the link.
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("http://localhost/app-2.apk", download.getDataString());
        } finally {
            SettingRoutes.release(backend.store(), 1, "", "已是最新版本");
        }
    }
}
