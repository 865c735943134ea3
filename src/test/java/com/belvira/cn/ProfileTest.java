/*
 * Robolectric tests that drive the profile, photo, video and voice screens against a local backend
 * and then read the server's state back through RetrofitClient to check that each edit arrived.
 * Screens opened for a result go through a fixed sequence: openForResult records the pending start
 * in a static field, the test works the launched screen, then returnResult feeds that screen's
 * result to the caller. The select and item helpers wait for server-filled dialogs and
 * RecyclerView rows before tapping them. The backend is started once for the class, and each test
 * logs in with its own phone number, so its account and data are separate from the others.
 */
package com.belvira.cn;

import static com.belvira.cn.LoginTest.click;
import static com.belvira.cn.UserInfoTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvira.cn.activity.MainActivity;
import com.belvira.cn.activity.MyVoiceListActivity;
import com.belvira.cn.activity.PersonalInfoActivity;
import com.belvira.cn.activity.PhotoListActivity;
import com.belvira.cn.activity.RealPictureAuthActivity;
import com.belvira.cn.activity.VideoListActivity;
import com.belvira.cn.activity.VoiceRecordActivity;
import com.belvira.cn.activity.VoiceReleaseSuccessActivity;
import com.belvira.cn.adapter.PhotoAdapter;
import com.belvira.cn.adapter.VideoAdapter;
import com.belvira.cn.bean.PhotoBean;
import com.belvira.cn.bean.RecordBean;
import com.belvira.cn.bean.UserInfoBean;
import com.belvira.cn.bean.VideoBean;
import com.belvira.cn.http.RetrofitClient;
import com.belvira.cn.view.VoiceSignatureCommitSuccessDialog;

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

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;


import backend.Backend;

/** Editing my profile, my photos and my voices, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static Backend backend;
    /**
     * The start that openForResult took from the caller; returnResult reads it, so each
     * openForResult must come before its returnResult, and the pair cannot nest.
     */
    private static ShadowActivity.IntentForResult pending;

    @BeforeClass
    public static void startBackend() throws IOException {
        // Started once and shared by every test in the class; stopBackend stops it.
        backend = Host.startBackend(0);
        Host.pickPhoto();
    }

    @AfterClass
    public static void stopBackend() {
        // The picker property is cleared so that files set here, including the video path the
        // video test adds, do not carry over into later test classes.
        System.clearProperty("pictureselector.pick");
        backend.stop();
    }

    /** My profile as the server has it now. */
    private static UserInfoBean me(String id) {
        // The id is passed as both arguments; blockingFirst waits for the response, so callers see
        // the server state at the moment of the call.
        return RetrofitClient.getApi().getUserInfo(id, id).blockingFirst().getData();
    }

    /** Brings up the screen the caller started for a result. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T openForResult(Activity caller) throws ClassNotFoundException {
        // Taking the start from the caller's shadow consumes it, so each started screen is opened
        // exactly once.
        pending = shadowOf(caller).getNextStartedActivityForResult();
        // The same start is also removed from the application's plain started-activity queue, so
        // that queue does not still hold it when later code such as Host.next reads from it.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The target class is read from the intent's component, and the original intent is passed
        // to Host.launch so the screen gets its extras, such as the current text.
        return Host.launch((Class<T>) Class.forName(pending.intent.getComponent().getClassName()), pending.intent);
    }

    /** Hands the finished screen's result back to the caller, as Android would. */
    private static void returnResult(Activity caller, Activity screen) {
        // The screen must already have called finish; otherwise its result code and intent are not
        // final yet.
        assertTrue(screen.isFinishing());
        // The result is routed through pending.intent so the caller's onActivityResult sees the
        // request it made.
        shadowOf(caller).receiveResult(pending.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Idling lets the caller's UI update before the test reads its views.
        Host.idle();
    }

    /** Taps the row of the select dialog once it shows (the tags come from the server). */
    private static void select(String row) {
        // A one-element array lets the lambda record the index; -1 means the row has not shown
        // yet.
        int[] at = {-1};
        Host.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog's list is filled from the server, so the lookup is repeated until the
            // dialog is showing and the row is present.
            ListView list = dialog.isShowing() ? dialog.findViewById(R.id.select_dialog_lv) : null;
            for (int i = 0; list != null && i < list.getCount(); i++) {
                // If the row text appears more than once, the last match wins.
                if (row.equals(list.getItemAtPosition(i))) at[0] = i;
            }
            return at[0] >= 0;
        });
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.select_dialog_lv);
        // The click is fired on the dialog's list as it is now, using the index found while
        // waiting.
        list.performItemClick(null, at[0], at[0]);
        Host.idle();
    }

    @Test
    public void personalInfoEditsReachTheServer() throws Exception {
        Host.login(backend, "13800000003");
        PersonalInfoActivity info = Host.launch(PersonalInfoActivity.class);
        // Waiting for the seeded nickname makes sure the profile has loaded before any edit is
        // made.
        Host.await(() -> "甜心糖糖".equals(text(info, R.id.nickname_tv)));

        // avatar: the picked file is uploaded, then set as the photo
        click(info, R.id.avatar_iv);
        // The in-review marker shows only after the upload and photo update finish; only then is
        // the server's photo read.
        Host.await(() -> info.findViewById(R.id.avatar_in_auth_tv).getVisibility() == View.VISIBLE);
        assertTrue(me("10013").getPhoto().startsWith("http://"));

        // nickname and signature: each edit screen gets the text and hands the new one back
        click(info, R.id.nickname_layout);
        Activity edit = openForResult(info);
        // The edit screen is prefilled from the intent extras that openForResult passed on.
        assertEquals("甜心糖糖", text(edit, R.id.edit_text));
        ((EditText) edit.findViewById(R.id.edit_text)).setText("张先生");
        click(edit, R.id.title_bar_right_tv);
        returnResult(info, edit);
        click(info, R.id.signature_layout);
        edit = openForResult(info);
        ((EditText) edit.findViewById(R.id.edit_text)).setText("爱旅行");
        // The signature has three characters, so the counter reads 3 of a 30-character limit.
        assertEquals("3/30", text(edit, R.id.input_num_tv));
        click(edit, R.id.title_bar_right_tv);
        returnResult(info, edit);
        // Checked after both edit screens return, so the nickname has survived the later signature
        // round trip.
        assertEquals("张先生", text(info, R.id.nickname_tv));

        // birthday with its constellation, height, hometown and occupation
        click(info, R.id.birthday_layout);
        Dialog picker = ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 7 is August, and the field shows 1995-08-10
        // followed by the sign derived from that date.
        LoginTest.find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(1995, 7, 10);
        LoginTest.withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("1995-08-10　狮子座", text(info, R.id.birthday_tv));
        click(info, R.id.height_layout);
        // The options come from the server, so select waits for the row before tapping it.
        select("175cm");
        // the picker opens once the province file is read
        Host.await(() -> {
            // The click is repeated on each poll, because a click made before the province data
            // has loaded opens nothing.
            click(info, R.id.city_layout);
            return LoginTest.withText(info.getWindow().getDecorView(), "确定") != null;
        });
        // The picker is confirmed without any change, so its first-shown choice is saved; the
        // final check expects that value as the native city.
        LoginTest.withText(info.getWindow().getDecorView(), "确定").performClick();
        click(info, R.id.profession_tv);
        select("教师");

        // hobbies come back from their selection screen as tags
        click(info, R.id.hobby_layout);
        Activity hobby = openForResult(info);
        ViewGroup hobbies = hobby.findViewById(R.id.content_layout);
        // More than three boxes are awaited, because the loop below checks indices 2 and 3.
        Host.await(() -> hobbies.getChildCount() > 3);
        // Only boxes 2 and 3 are left checked, so exactly two tags should come back.
        for (int i = 0; i < hobbies.getChildCount(); i++) ((CheckBox) hobbies.getChildAt(i)).setChecked(i == 2 || i == 3);
        click(hobby, R.id.confirm_tv);
        returnResult(info, hobby);
        // Two checked boxes become two tag views on the profile.
        assertEquals(2, ((ViewGroup) info.findViewById(R.id.hobby_flexbox_layout)).getChildCount());

        // The profile saves asynchronously, so the server is polled until every field from the
        // steps above has arrived.
        Host.await(() -> {
            UserInfoBean me = me("10013");
            return "张先生".equals(me.getNickname()) && "爱旅行".equals(me.getSignature())
                    && "狮子座".equals(me.getConstellation()) && "175".equals(me.getHeight())
                    && "北京市".equals(me.getNativeCity()) && "教师".equals(me.getOccupationV().get(0).getName())
                    && me.getHobbiesList().size() == 2;
        });
    }

    /**
     * Idles first so the RecyclerView lays out new rows; a position that is not laid out gives no
     * view holder, and the call then fails with a NullPointerException.
     */
    private static View item(RecyclerView list, int position) {
        Host.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void photoListAddsPreviewsDeletesAndGoesBackToTheProfile() throws Exception {
        Host.login(backend, "13800000007");
        PersonalInfoActivity info = Host.launch(PersonalInfoActivity.class);
        click(info, R.id.photo_layout);
        PhotoListActivity photos = openForResult(info);
        RecyclerView list = photos.findViewById(R.id.recycler_view);
        // no photos yet: only the add cell
        Host.await(() -> list.getAdapter().getItemCount() == 1);
        // The last cell is the add cell: tapping it uploads the picked photo and adds a cell,
        // going from 1 to 2 to 3 to 4 items.
        item(list, 0).performClick();
        Host.await(() -> list.getAdapter().getItemCount() == 2);
        item(list, 1).performClick();
        Host.await(() -> list.getAdapter().getItemCount() == 3);
        item(list, 2).performClick();
        Host.await(() -> list.getAdapter().getItemCount() == 4);
        // Four cells are three photos plus the add cell, and the server lists three.
        assertEquals(3, RetrofitClient.getApi().getPhotoList("10017", 1).blockingFirst().getData().size());

        // a photo opens the preview at that photo
        item(list, 1).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The preview pager opens at the index of the tapped photo, here 1.
        assertEquals(1, LoginTest.find(preview.getWindow().getDecorView(), ViewPager.class).getCurrentItem());
        preview.dismiss();

        // a long press turns on deleting; two photos deleted before the first answer: the third stays
        item(list, 0).performLongClick();
        assertEquals("取消删除", text(photos, R.id.title_bar_right_tv));
        // The second delete button is fetched before the first click, because deleting row 0
        // shifts the positions; both deletes go out before either answer comes back.
        View second = item(list, 1).findViewById(R.id.delete_iv);
        item(list, 0).findViewById(R.id.delete_iv).performClick();
        second.performClick();
        // Two items remain: one photo and the add cell.
        Host.await(() -> list.getAdapter().getItemCount() == 2);
        List<PhotoBean> left = RetrofitClient.getApi().getPhotoList("10017", 1).blockingFirst().getData();
        assertEquals(1, left.size());
        // The photo left on screen must be the same one the server kept.
        assertEquals(left.get(0).getPhotoPath(), ((PhotoAdapter) list.getAdapter()).getData().get(0).getPhotoPath());

        click(photos, R.id.title_bar_back_iv);
        returnResult(info, photos);
        // The profile grid shows the one remaining photo plus its add cell.
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
    }

    /** My videos: a picked video is uploaded and released, a long press deletes one; the profile's section follows. */
    @Test
    public void videoListAddsDeletesAndGoesBackToTheProfile() throws Exception {
        File video = File.createTempFile("video", ".mp4");
        video.deleteOnExit();
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The video path is appended to the existing comma-separated pick value, so the picker can
        // return it after the photo.
        System.setProperty("pictureselector.pick", System.getProperty("pictureselector.pick") + "," + video.getPath());
        Host.login(backend, "13800000002");
        PersonalInfoActivity info = Host.launch(PersonalInfoActivity.class);
        RecyclerView section = info.findViewById(R.id.rv_video);
        // the seeded video and the add cell
        Host.await(() -> section.getAdapter().getItemCount() == 2);
        click(info, R.id.video_layout);
        VideoListActivity videos = openForResult(info);
        RecyclerView list = videos.findViewById(R.id.recycler_view);
        Host.await(() -> list.getAdapter().getItemCount() == 2);
        // Position 1 is the add cell, after the one seeded video.
        item(list, 1).performClick();
        Host.await(() -> list.getAdapter().getItemCount() == 3);
        List<VideoBean> mine = RetrofitClient.getApi().getVideoList("10012", 1).blockingFirst().getData();
        assertEquals(2, mine.size());
        // The upload goes after the seeded video on the server, so its URL is taken from index 1.
        String uploaded = mine.get(1).getVideoPath();
        assertTrue(uploaded.startsWith("http://"));

        // a long press turns on deleting: the seeded video goes
        item(list, 0).performLongClick();
        item(list, 0).findViewById(R.id.delete_iv).performClick();
        Host.await(() -> list.getAdapter().getItemCount() == 2);
        mine = RetrofitClient.getApi().getVideoList("10012", 1).blockingFirst().getData();
        assertEquals(1, mine.size());
        // The only video left is the uploaded one.
        assertEquals(uploaded, mine.get(0).getVideoPath());

        click(videos, R.id.title_bar_back_iv);
        returnResult(info, videos);
        List<VideoBean> shown = ((VideoAdapter) section.getAdapter()).getData();
        // After the return, the profile's section shows the uploaded video first; the entry after
        // it has item type 1.
        assertEquals(uploaded, shown.get(0).getVideoPath());
        assertEquals(1, shown.get(1).getItemType());
    }

    /** Records from the start button to the 6-second minimum; the stand-in recorder writes no file, so one is put in its place. */
    private static void record(VoiceRecordActivity record) throws IOException {
        // The permission is granted before the tap; without it recording would not start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(record, R.id.voice_record_iv);
        Host.await(() -> "正在录制中...".equals(text(record, R.id.voice_record_tv)));
        // The path the activity chose is private, so it is read by reflection once recording has
        // begun.
        String path = ReflectionHelpers.getField(record, "localPath");
        Files.write(new File(path).toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        // Registering a 6000 ms duration for that path lets ShadowMediaPlayer report 6 seconds,
        // which matches the minimum the screen waits for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(6000, 0));
        Host.await(() -> "6秒".equals(text(record, R.id.duration_tv)));
        // The second tap stops recording; the button label then changes to the listen label.
        click(record, R.id.voice_record_iv);
        assertEquals("试听", text(record, R.id.voice_record_tv));
    }

    /** A voice moment from my voice list: the prompt, recording, preview, release, then the success screen. */
    @Test
    public void voiceMomentIsRecordedPreviewedAndReleased() throws Exception {
        Host.login(backend, "13800000008");
        MyVoiceListActivity myVoices = Host.launch(MyVoiceListActivity.class);
        // The empty marker confirms that this account has no voices before recording.
        Host.await(() -> myVoices.findViewById(R.id.empty_tv).getVisibility() == View.VISIBLE);
        click(myVoices, R.id.title_bar_right_tv);
        VoiceRecordActivity record = openForResult(myVoices);
        Host.await(() -> !text(record, R.id.tag_title_tv).isEmpty());
        // another prompt of the tag: the release must carry its id
        String title = text(record, R.id.tag_title_tv);
        click(record, R.id.refresh_tv);
        // Refresh must load a different prompt; the title of the new one is kept, to be compared
        // with the released voice.
        assertTrue(!title.equals(text(record, R.id.tag_title_tv)));
        title = text(record, R.id.tag_title_tv);

        record(record);
        // With a recording present, the same button toggles between playing (showing the pause
        // label) and stopped.
        click(record, R.id.voice_record_iv);
        assertEquals("暂停", text(record, R.id.voice_record_tv));
        click(record, R.id.voice_record_iv);
        assertEquals("试听", text(record, R.id.voice_record_tv));

        click(record, R.id.voice_commit_tv);
        // Release is asynchronous; the success dialog is the sign that it finished.
        Host.await(() -> ShadowDialog.getLatestDialog() instanceof VoiceSignatureCommitSuccessDialog);
        // Confirming the dialog finishes the record screen, which returnResult asserts.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_tv).performClick();
        returnResult(myVoices, record);
        // The caller, on getting the result, opens the success screen.
        assertTrue(Host.next() instanceof VoiceReleaseSuccessActivity);
        List<RecordBean> mine = RetrofitClient.getApi().getMyReleaseVoiceList(1).blockingFirst().getData();
        assertEquals(1, mine.size());
        // The released voice carries the prompt title chosen after the refresh.
        assertEquals(title, mine.get(0).getTitle());
    }

    /** The real-person check answers RESULT_OK without an Intent: the photo shows as verified all the same. */
    @Test
    public void realPictureAuthResultWithoutIntentMarksThePhotoVerified() throws Exception {
        Host.login(backend, "13800000004");
        PersonalInfoActivity info = Host.launch(PersonalInfoActivity.class);
        Host.await(() -> "照片未认证>".equals(text(info, R.id.avatar_status_tv)));
        click(info, R.id.avatar_status_tv);
        // Here the start is taken by hand rather than through openForResult, because the auth
        // screen is never launched.
        ShadowActivity.IntentForResult auth = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(RealPictureAuthActivity.class.getName(), auth.intent.getComponent().getClassName());
        // A null data intent is passed, so the result handling must not depend on extras.
        shadowOf(info).receiveResult(auth.intent, Activity.RESULT_OK, null);
        // The status text and its disabled state are set right away, without a trip to the server.
        assertEquals("照片已认证", text(info, R.id.avatar_status_tv));
        assertTrue(!info.findViewById(R.id.avatar_status_tv).isEnabled());
    }

    /** A voice signature from my profile goes through the profile update and comes back in review. */
    @Test
    public void voiceSignatureIsRecordedFromTheProfile() throws Exception {
        Host.login(backend, "13800000005");
        PersonalInfoActivity info = Host.launch(PersonalInfoActivity.class);
        Host.await(() -> "去录制".equals(text(info, R.id.voice_signature_status_tv)));
        click(info, R.id.voice_signature_status_tv);
        VoiceRecordActivity record = openForResult(info);
        // The record screen shows its voice-signature title when opened from the profile.
        assertEquals("语音签名", text(record, R.id.title_tv));
        record(record);
        click(record, R.id.voice_commit_tv);
        Host.await(() -> ShadowDialog.getLatestDialog() instanceof VoiceSignatureCommitSuccessDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_tv).performClick();
        returnResult(info, record);
        assertEquals("审核中", text(info, R.id.voice_signature_status_tv));
        // The duration shown comes from the 6-second recording made by record().
        assertEquals("6″", text(info, R.id.voice_signature_duration_tv));
        UserInfoBean me = me("10015");
        assertTrue(me.getVoiceSignature().startsWith("http://"));
        // The server stores both the uploaded URL and the 6-second duration.
        assertEquals(6, me.getVoiceSignatureDuration());
        // reopened: the stored signature with its duration
        PersonalInfoActivity again = Host.launch(PersonalInfoActivity.class);
        // A fresh launch loads from the server, so the status differs from the one shown right
        // after submitting.
        Host.await(() -> "重新录制".equals(text(again, R.id.voice_signature_status_tv)));
        assertEquals("6″", text(again, R.id.voice_signature_duration_tv));
    }

    /** Three voices released today: the fourth is refused before recording starts. */
    @Test
    public void voiceMomentStopsAtTheDayLimit() {
        Host.login(backend, "13800000006");
        // Three releases are made straight through the API to reach the daily limit before the
        // screen opens.
        for (int i = 0; i < 3; i++) RetrofitClient.getApi().releaseVoice(8, "http://localhost/voice/x.amr", "2", 1).blockingFirst();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceRecordActivity record = Host.launch(VoiceRecordActivity.class);
        click(record, R.id.voice_record_iv);
        Host.await(() -> "抱歉！您今日录制声音已达上限，请明天再来哦！".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal comes before recording, so the button keeps its initial label.
        assertEquals("点击录制", text(record, R.id.voice_record_tv));
    }

    /** After a release: my voice list (a card plays and pauses) or, to find more, the main screen. */
    @Test
    public void releaseSuccessLeadsToMyVoicesOrTheMainScreen() {
        Host.login(backend, "13800000001");
        VoiceReleaseSuccessActivity success = Host.launch(VoiceReleaseSuccessActivity.class);
        click(success, R.id.title_bar_right_tv);
        MyVoiceListActivity myVoices = (MyVoiceListActivity) Host.next();
        ViewPager pager = myVoices.findViewById(R.id.view_pager);
        // The pager is filled from the server, so it waits for the adapter and then for exactly
        // one card.
        Host.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        // A further idle lets the pager attach its page before the card's views are read.
        Host.idle();
        assertEquals("春晓", text(myVoices, R.id.title_tv));
        // Registering a duration for the card's URL lets ShadowMediaPlayer prepare it, so playback
        // can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost/voice/4.aac"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ImageView play = myVoices.findViewById(R.id.play_iv);
        click(myVoices, R.id.play_iv);
        // Play state is checked through the resource id the icon drawable was created from: the
        // pause icon while playing, the play icon after the second tap.
        assertEquals(R.mipmap.icon_voice_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        click(myVoices, R.id.play_iv);
        assertEquals(R.mipmap.icon_voice_play, shadowOf(play.getDrawable()).getCreatedFromResId());

        // The success screen is still live after opening the voice list, so it can be tapped
        // again.
        click(success, R.id.find_more_tv);
        assertTrue(Host.next() instanceof MainActivity);
        assertTrue(success.isFinishing());
    }
}
