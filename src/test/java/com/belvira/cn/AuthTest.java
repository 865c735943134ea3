/*
 * Robolectric tests of the authentication screens, run against one backend that the class starts.
 * They cover the anchor application step by step until it is under review, and the auth-center
 * entry in MyFragment, which opens the step or the result that the review outcome calls for. They
 * also cover the real-person check that must pass before the beauty certification can be applied
 * for. Each test logs in a fixed member by mobile number, then clicks views by id and waits on
 * texts, toasts and started activities. Review outcomes are written straight into the backend's
 * store through AuthRoutes.
 */
package com.belvira.cn;

import static com.belvira.cn.LoginTest.click;
import static com.belvira.cn.UserInfoTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvira.cn.activity.AuthCenterActivity;
import com.belvira.cn.activity.AuthDeclareActivity;
import com.belvira.cn.activity.AuthResultActivity;
import com.belvira.cn.activity.BeautyAuthActivity;
import com.belvira.cn.activity.BindMobileActivity;
import com.belvira.cn.activity.MainActivity;
import com.belvira.cn.activity.MobileAuthActivity;
import com.belvira.cn.activity.PersonalInfoActivity;
import com.belvira.cn.activity.RealNameAuthActivity;
import com.belvira.cn.activity.RealPictureAuthActivity;
import com.belvira.cn.activity.UserInfoAuthActivity;
import com.belvira.cn.activity.VerifyUploadActivity;
import com.belvira.cn.fragment.MyFragment;
import com.belvira.cn.http.RetrofitClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;


import backend.AuthRoutes;
import backend.Backend;

/** The anchor application, its result, the real-person check and the beauty certification. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    /**
     * One backend serves every test in the class.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Host.startBackend(0);
        Host.pickPhoto();
    }

    @AfterClass
    public static void stopBackend() {
        // Clears the same system property that ChatTest sets to choose the picked picture, so the
        // stubbed pick does not outlive this class.
        System.clearProperty("pictureselector.pick");
        backend.stop();
    }

    /**
     * setText goes through the field as typing would, so any text watchers that enable buttons
     * run.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks a view that picks a picture and waits for its upload to end. */
    private static void pickAndUpload(Activity activity, int id) {
        click(activity, id);
        // The loading dialog is captured right after the click, before the upload can dismiss it;
        // its no longer showing is the sign that the upload's answer has been handled.
        Dialog loading = ShadowDialog.getLatestDialog();
        Host.await(() -> !loading.isShowing());
    }

    @Test
    public void anchorApplicationGoesStepByStepIntoReview() {
        Host.login(backend, "13800000001");
        AuthCenterActivity center = Host.launch(AuthCenterActivity.class);
        // The anchor status reads "去申请" only once the center has loaded the member's state, so the
        // click waits for it.
        Host.await(() -> "去申请".equals(text(center, R.id.auth_center_anchor_status_tv)));
        click(center, R.id.auth_center_anchor_layout);

        // step 1: the profile; the picked height is shown and sent with its unit once
        UserInfoAuthActivity info = (UserInfoAuthActivity) LoginTest.awaitNext();
        // The nickname appearing shows that the profile has loaded from the server before the
        // height is checked.
        Host.await(() -> "老张".equals(text(info, R.id.nickname_tv)));
        assertEquals("175cm", text(info, R.id.height_tv));
        click(info, R.id.height_rl);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.select_dialog_lv)).performItemClick(null, 30, 30);
        assertEquals("180cm", text(info, R.id.height_tv));
        // Next is still disabled before the WeChat id is typed.
        assertFalse(info.findViewById(R.id.next_step_tv).isEnabled());
        type(info, R.id.wechat_edt, "laozhang88");
        click(info, R.id.next_step_tv);

        // step 2: the mobile and its code
        MobileAuthActivity mobile = (MobileAuthActivity) LoginTest.awaitNext();
        // Read back through the API for member 10011, the stored height is the plain "180".
        assertEquals("180", RetrofitClient.getApi().getUserInfo("10011", "10011").blockingFirst().getData().getHeight());
        type(mobile, R.id.mobile_auth_mobile_edt, "13800000001");
        click(mobile, R.id.mobile_auth_get_code_tv);
        Host.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is taken from the backend's record of the last SMS to this number, so no real
        // message is needed.
        type(mobile, R.id.mobile_auth_code_edt, backend.lastSmsCode("13800000001"));
        click(mobile, R.id.mobile_auth_next_tv);

        // step 3: a photo; step 4: name, ID number and the hand-held ID photo
        VerifyUploadActivity upload = (VerifyUploadActivity) LoginTest.awaitNext();
        pickAndUpload(upload, R.id.verify_upload_photo_iv);
        click(upload, R.id.verify_upload_next_tv);
        RealNameAuthActivity realName = (RealNameAuthActivity) LoginTest.awaitNext();
        type(realName, R.id.name_edt, "张伟");
        type(realName, R.id.id_card_num_edt, "1101051990");
        // Submit stays off while the hand-held ID photo is missing, even with a name and a number
        // typed; the upload below turns it on.
        assertFalse(realName.findViewById(R.id.submit_tv).isEnabled());
        pickAndUpload(realName, R.id.idcard_by_hand_iv);
        assertTrue(realName.findViewById(R.id.submit_tv).isEnabled());
        click(realName, R.id.submit_tv);
        // The ten-character number fails the screen's check, so a toast shows and the screen
        // stays; the 18-character number below passes.
        Host.await(() -> "请输入正确的身份证号".equals(ShadowToast.getTextOfLatestToast()));
        type(realName, R.id.id_card_num_edt, "11010519900307123X");
        click(realName, R.id.submit_tv);
        AuthResultActivity result = (AuthResultActivity) LoginTest.awaitNext();
        assertEquals("审核中", text(result, R.id.status_tv));

        // A fresh auth center reads the status from the server, which shows that the application
        // was stored and not only displayed on the result screen.
        Activity again = Host.launch(AuthCenterActivity.class);
        Host.await(() -> "审核中".equals(text(again, R.id.auth_center_anchor_status_tv)));
    }

    /** Taps the auth center: the center opens, then the application's status opens its screen over it, brought up here. */
    private static Activity switchOnStatus(MyFragment my) {
        // The application's shadow records the activities started; peek looks at the next one
        // without taking it, and get takes it.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        my.getView().findViewById(R.id.auth_center_tv).performClick();
        // The wait ends once an activity other than the center has been started; Host.next brings
        // that one up, and the center's own start is then left to check.
        Host.await(() -> !AuthCenterActivity.class.getName().equals(app.peekNextStartedActivity().getComponent().getClassName()));
        Activity status = Host.next();
        assertEquals(AuthCenterActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        return status;
    }

    /**
     * MyFragment's switch: not applied opens step 1; refused shows the reason and continues at the
     * refused step; passed shows so.
     */
    @Test
    public void authStatusSwitchOpensTheStepOrTheResult() {
        Host.login(backend, "13800000007");
        MainActivity main = Host.launch(MainActivity.class);
        click(main, R.id.tab_my);
        // Index 4 of the main pager holds MyFragment, read after the My tab has been shown.
        MyFragment my = (MyFragment) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.main_vp)).getAdapter()).getItem(4);
        // Member 10017 (mobile 13800000007) has not applied yet, so the entry opens the first
        // step, the profile screen.
        assertTrue(switchOnStatus(my) instanceof UserInfoAuthActivity);

        // A review refused at step "3" with a reason makes the result screen show that reason, and
        // continuing opens the photo upload of that step.
        AuthRoutes.review(backend.store(), "10017", "3", "照片不清晰");
        AuthResultActivity result = (AuthResultActivity) switchOnStatus(my);
        assertEquals("抱歉，您的申请资料不合适", text(result, R.id.status_tv));
        assertEquals("原因：照片不清晰", text(result, R.id.tips_tv));
        click(result, R.id.continue_tv);
        assertTrue(LoginTest.awaitNext() instanceof VerifyUploadActivity);
        // a refused profile step starts again at the profile
        AuthRoutes.review(backend.store(), "10017", "1", "昵称不合适");
        click(switchOnStatus(my), R.id.continue_tv);
        assertTrue(LoginTest.awaitNext() instanceof UserInfoAuthActivity);

        // The third review has no refused step and no reason; the asserts below expect the success
        // layout to show and the refusal layout to be gone.
        AuthRoutes.review(backend.store(), "10017", "", "");
        result = (AuthResultActivity) switchOnStatus(my);
        assertEquals(View.VISIBLE, result.findViewById(R.id.auth_success_layout).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.auth_unsuccess_layout).getVisibility());
    }

    /** The beauty certification's prerequisites and links; the real-person check; then the apply. */
    @Test
    public void realPersonCheckThenBeautyCertification() {
        Host.login(backend, "13800000001");
        BeautyAuthActivity beauty = Host.launch(BeautyAuthActivity.class);
        // Member 10011 starts with no real-person check and an incomplete profile, but with a
        // bound mobile.
        Host.await(() -> "未认证".equals(text(beauty, R.id.real_person_auth_status_tv)));
        assertEquals("未完善", text(beauty, R.id.info_perfect_status_tv));
        assertEquals("已绑定", text(beauty, R.id.bind_mobile_status_tv));
        // Apply names the real-person check even though the profile is also incomplete, so that
        // check comes first.
        click(beauty, R.id.apply_tv);
        assertEquals("请先完成真人认证", ShadowToast.getTextOfLatestToast());
        click(beauty, R.id.info_perfect_status_tv);
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(beauty).getNextStartedActivity().getComponent().getClassName());
        click(beauty, R.id.bind_mobile_status_tv);
        assertEquals(BindMobileActivity.class.getName(), shadowOf(beauty).getNextStartedActivity().getComponent().getClassName());
        click(beauty, R.id.real_person_auth_status_tv);
        // The real-person screen is started for a result; its intent is kept so that the result
        // can be handed back to the beauty screen below.
        Intent toRealAuth = shadowOf(beauty).getNextStartedActivityForResult().intent;
        RealPictureAuthActivity real = Host.launch(RealPictureAuthActivity.class, toRealAuth);

        // no avatar yet: the check fails; the declaration is read once, before the first photo
        click(real, R.id.auth_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_tv).performClick();
        Host.idle();
        Intent toDeclare = shadowOf(real).getNextStartedActivityForResult().intent;
        AuthDeclareActivity declare = Host.launch(AuthDeclareActivity.class, toDeclare);
        click(declare, R.id.auth_declare_agree_tv);
        assertEquals(Activity.RESULT_OK, shadowOf(declare).getResultCode());
        // The two screens were launched separately, so the declaration's OK is passed to the
        // real-person screen by hand, with the intent that started the declaration.
        shadowOf(real).receiveResult(toDeclare, Activity.RESULT_OK, null);
        // The result view may not exist yet when the result arrives, hence the null check before
        // its text is read.
        Host.await(() -> real.findViewById(R.id.auth_result_tv) != null
                && "当前头像未通过真人认证".equals(text(real, R.id.auth_result_tv)));
        click(real, R.id.auth_result_confirm_tv);
        // Confirming a failure brings back the check's layout so that it can be tried again.
        assertEquals(View.VISIBLE, real.findViewById(R.id.auth_layout).getVisibility());

        // with an uploaded avatar the camera photo passes
        pickAndUpload(real, R.id.upload_avatar_tv);
        click(real, R.id.auth_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_tv).performClick();
        // After the avatar upload, the same dialog flow ends in the passed text.
        Host.await(() -> "当前头像已通过真人认证".equals(text(real, R.id.auth_result_tv)));
        click(real, R.id.auth_result_confirm_tv);
        // Confirming a pass sets RESULT_OK on the real-person screen, and that result is handed to
        // the beauty screen as the declaration's was.
        assertEquals(Activity.RESULT_OK, shadowOf(real).getResultCode());
        shadowOf(beauty).receiveResult(toRealAuth, Activity.RESULT_OK, null);
        assertEquals("已认证", text(beauty, R.id.real_person_auth_status_tv));
        click(beauty, R.id.apply_tv);
        // With the real-person check done, apply now stops at the profile, which the open screen
        // still shows as incomplete.
        assertEquals("请先完善资料", ShadowToast.getTextOfLatestToast());

        // all three done (the checked avatar completes the profile): the application goes in
        BeautyAuthActivity again = Host.launch(BeautyAuthActivity.class);
        // A newly launched screen reads the statuses again and shows the profile as complete.
        Host.await(() -> "已完善".equals(text(again, R.id.info_perfect_status_tv)));
        click(again, R.id.apply_tv);
        Host.await(() -> "您的申请已提交,请耐心等待审核！".equals(ShadowToast.getTextOfLatestToast()));
        // A successful apply shows its toast and finishes the beauty screen.
        assertTrue(again.isFinishing());
    }
}
