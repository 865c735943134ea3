/*
 * Drives the app's start, login and onboarding screens in Robolectric against a backend started
 * once for the class. Each test launches an activity through Host, clicks views by id, and follows
 * each newly started activity with awaitNext, checking toasts, dialogs and shared preferences
 * along the way. Clicks and server answers only take effect once the main looper runs, so every
 * click goes through Host.idle and every timed step goes through advance. MyTest reuses the click
 * and awaitNext helpers.
 */
package com.belvira.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.belvira.cn.activity.HobbySelectActivity;
import com.belvira.cn.activity.LoginActivity;
import com.belvira.cn.activity.MainActivity;
import com.belvira.cn.activity.MobileLoginActivity;
import com.belvira.cn.activity.PerfectInfomationActivity;
import com.belvira.cn.activity.ProfileTagSelectActivity;
import com.belvira.cn.activity.SmsCodeActivity;
import com.belvira.cn.activity.SplashActivity;
import com.belvira.cn.bean.LoginInfoBean;
import com.belvira.cn.bean.TagBean;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.webview.WebViewActivity;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import backend.Backend;

/** The start, the login routes and the onboarding of a new member, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Shared by every test of the class; startBackend and stopBackend bracket its life.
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

    /** Clicks and lets the app answer: the click handlers and the server's answer run on the main looper. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.idle();
    }

    static Activity awaitNext() {
        Activity[] next = new Activity[1];
        // Host.next() is stored from inside the condition, so the activity that ended the wait is
        // the one returned. A second call after the wait could give a different result or null.
        Host.await(() -> (next[0] = Host.next()) != null);
        return next[0];
    }

    static void advance(long millis) {
        // Idling for a duration moves the main looper's clock forward, so messages posted with a
        // delay of up to millis also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly, root
     * included. Buttons match too, since they extend TextView; null means nothing under root
     * matched.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** From the splash: the agreement while it is due, then the phone-state permission, then the login screen. */
    @Test
    public void startShowsAgreementThenLoginScreen() {
        SplashActivity splash = Host.launch(SplashActivity.class);
        // Robolectric starts each test with empty preferences, so the agreement dialog shows on
        // this first launch.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.protocal_agree_tv).performClick();
        // Runs the looper one second ahead, so the step after agreeing, here the permission
        // request, has run before it is checked.
        advance(1000);
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // The test answers the request itself with a denial, and the splash still moves on to the
        // login screen.
        splash.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(awaitNext() instanceof LoginActivity);

        // agreed once: the next start goes on without the dialog
        ShadowDialog.reset();
        Host.launch(SplashActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void everyRouteWaitsForTheAgreementBox() {
        LoginActivity login = Host.launch(LoginActivity.class);
        // Each of the four routes is tried with the agreement box unchecked. The toast is reset
        // first, so each assertion reads only the toast of that click.
        for (int id : new int[]{R.id.login_wx_iv, R.id.login_qq_iv, R.id.quick_login_tv, R.id.login_phone_tv}) {
            ShadowToast.reset();
            click(login, id);
            assertEquals("请勾选同意后再进行登录注册", ShadowToast.getTextOfLatestToast());
        }
        // None of the four routes started an activity.
        assertNull(Host.next());
    }

    /** Phone login of a new member, the whole profile onboarding, and the next start by token. */
    @Test
    public void newMemberLogsInByPhoneFillsInProfileAndNextStartUsesToken() {
        LoginActivity login = Host.launch(LoginActivity.class);
        // The box is ticked first, since every route is refused without it.
        click(login, R.id.agreement_cb);
        click(login, R.id.login_phone_tv);
        MobileLoginActivity mobile = (MobileLoginActivity) awaitNext();
        ((EditText) mobile.findViewById(R.id.edt_mobile)).setText("13700000007");
        click(mobile, R.id.get_code_tv);
        SmsCodeActivity sms = (SmsCodeActivity) awaitNext();
        EditText code = sms.findViewById(R.id.sms_code_et);
        ShadowToast.reset();
        // Setting the text alone submits the code, with no button click. Six zeros must be refused
        // before the real code, read from the backend, is entered.
        code.setText("000000");
        Host.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        code.setText(backend.lastSmsCode("13700000007"));

        PerfectInfomationActivity perfect = (PerfectInfomationActivity) awaitNext();
        click(perfect, R.id.rb_female);
        ((EditText) perfect.findViewById(R.id.edt_nick_name)).setText("小雨");
        click(perfect, R.id.birthday_select_tv);
        Dialog picker = ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May: the date 1996, 4, 20 shows as
        // 1996-05-20 in the field checked below.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(1996, 4, 20);
        // The dialog's confirm button is found by its label, not by id.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("1996-05-20", ((TextView) perfect.findViewById(R.id.birthday_select_tv)).getText().toString());
        click(perfect, R.id.confirm_tv);

        HobbySelectActivity hobby = (HobbySelectActivity) awaitNext();
        ViewGroup hobbies = hobby.findViewById(R.id.content_layout);
        // The hobby boxes are filled from a server answer, so the test waits for the first child
        // before ticking any.
        Host.await(() -> hobbies.getChildCount() > 0);
        ((CheckBox) hobbies.getChildAt(0)).setChecked(true);
        click(hobby, R.id.confirm_tv);
        // With one box ticked the confirm is refused with this toast; ticking a second box lets it
        // through.
        assertEquals("至少选择2个兴趣标签！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) hobbies.getChildAt(1)).setChecked(true);
        click(hobby, R.id.confirm_tv);

        ProfileTagSelectActivity tags = (ProfileTagSelectActivity) awaitNext();
        ViewGroup tagLayout = tags.findViewById(R.id.content_layout);
        Host.await(() -> tagLayout.getChildCount() > 0);
        // Confirming without ticking any profile tag still reaches the main screen.
        click(tags, R.id.confirm_tv);
        assertTrue(awaitNext() instanceof MainActivity);
        // The nickname typed in the profile form is the one stored in the preferences.
        assertEquals("小雨", UserPreferenceUtil.getString("nickName", ""));

        // the stored login: the next start logs in by token, straight to the main screen
        Host.launch(SplashActivity.class);
        // The agreement was never accepted in this test, so the dialog shows again; after it, the
        // stored login takes the splash straight to the main screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.protocal_agree_tv).performClick();
        advance(1000);
        assertTrue(awaitNext() instanceof MainActivity);

        // a refused token falls back to the login screen
        UserPreferenceUtil.putString("token", "expired");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Host.launch(SplashActivity.class);
        advance(1000);
        assertTrue(awaitNext() instanceof LoginActivity);
    }

    @Test
    public void oneKeyLoginOfMemberWithProfileOpensMain() {
        // The property is cleared in finally, so later tests never see it, even when an assertion
        // fails.
        System.setProperty("shanyan.phone", "13800000001");
        try {
            LoginActivity login = Host.launch(LoginActivity.class);
            click(login, R.id.agreement_cb);
            click(login, R.id.quick_login_tv);
            assertTrue(awaitNext() instanceof MainActivity);
            // 10011 is the member id the backend gives this number; the other test classes log in
            // as the same member.
            assertEquals("10011", UserPreferenceUtil.getString("userId", ""));
        } finally {
            System.clearProperty("shanyan.phone");
        }
    }

    /** The platforms give nickname and gender, so the new members go on to the profile tags. */
    @Test
    public void wechatAndQqLoginLeadNewMembersToProfileTags() {
        for (int platform : new int[]{R.id.login_wx_iv, R.id.login_qq_iv}) {
            LoginActivity login = Host.launch(LoginActivity.class);
            click(login, R.id.agreement_cb);
            click(login, platform);
            assertTrue(awaitNext() instanceof ProfileTagSelectActivity);
        }
        // Only the last round of the loop, the QQ login, decides the stored nickname.
        assertEquals("QQ用户", UserPreferenceUtil.getString("nickName", ""));
    }

    /** The server has no profile tag, or one: the screen bears none and chooses the one for the new member. */
    @Test
    public void profileTagsOfNewMemberFromNoTagOrOne() {
        // The backend store's private dicts map is reached by reflection. The put returns the
        // previous list, which finally puts back for the following tests.
        Map<String, Object> dicts = ReflectionHelpers.getField(backend.store(), "dicts");
        Object tags = dicts.put("visualizeLabel", new ArrayList<>());
        try {
            ProfileTagSelectActivity select = Host.launch(ProfileTagSelectActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    ProfileTagSelectActivity.class).putExtra("info", new LoginInfoBean()));
            // The list is fed to the screen directly: first empty, then a single tag. The screen
            // must tick that tag by itself and so enable the confirm button.
            select.showHobbyList(new ArrayList<>());
            select.showHobbyList(new ArrayList<>(Arrays.asList(new Gson().fromJson("{id:'1',name:'阳光'}", TagBean.class))));
            assertTrue(((CheckBox) ((ViewGroup) select.findViewById(R.id.content_layout)).getChildAt(0)).isChecked());
            assertTrue(select.findViewById(R.id.confirm_tv).isEnabled());
        } finally {
            dicts.put("visualizeLabel", tags);
        }
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginActivity login = Host.launch(LoginActivity.class);
        // Both links are clicked on the same login activity in turn; each click starts a fresh
        // page activity.
        click(login, R.id.register_protocal_tv);
        WebViewActivity page = (WebViewActivity) awaitNext();
        assertEquals("http://page.example/registerAgreement",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(login, R.id.agreement_protocal_tv);
        page = (WebViewActivity) awaitNext();
        assertEquals("http://page.example/privacyAgreement",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** The resend button waits out the 60 s countdown; a resend asks the server for a new code. */
    @Test
    public void smsCodeResendsAfterCountdown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsCodeActivity.class)
                .putExtra("mobile", "13700000008");
        SmsCodeActivity sms = Host.launch(SmsCodeActivity.class, intent);
        View send = sms.findViewById(R.id.send_layout);
        // The countdown starts on launch, so the resend button stays disabled until 60 seconds of
        // looper time have passed.
        assertFalse(send.isEnabled());
        advance(60_000);
        assertTrue(send.isEnabled());
        click(sms, R.id.send_layout);
        // Waits until the backend has issued a code for the number and the button has gone
        // disabled again for a new countdown.
        Host.await(() -> backend.lastSmsCode("13700000008") != null && !send.isEnabled());
    }

    /**
     * The same depth-first search as withText, but by class: returns the first view, root
     * included, that is an instance of type.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
