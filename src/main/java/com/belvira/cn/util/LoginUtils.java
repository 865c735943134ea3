/*
 * Finishes the login flow after the server accepts a login, and handles IM logout and login.
 * loginSuccess(body) first checks the comma-separated "deleteAccouns" preference. If the user id
 * is listed there, it shows a dialog offering to withdraw the deletion. Only its Yes button
 * removes the id, saves the list back and carries on. Otherwise it goes straight to the private
 * loginSuccess, which saves the user info, opens the next screen by account type and whether a sex
 * is set, and closes the login screens. The dialog and the saved bean are fields, so the dialog's
 * listener acts on the most recent login. loginOut clears user preferences and logs out of the IM
 * SDK. loginTuikit logs in to TUIKit with the stored userId and user_sig.
 */
package com.belvira.cn.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.belvira.cn.activity.LoginActivity;
import com.belvira.cn.activity.MainActivity;
import com.belvira.cn.activity.MobileLoginActivity;
import com.belvira.cn.activity.PerfectInfomationActivity;
import com.belvira.cn.activity.ProfileTagSelectActivity;
import com.belvira.cn.activity.SmsCodeActivity;
import com.belvira.cn.bean.LoginInfoBean;
import com.belvira.cn.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.Arrays;

public class LoginUtils {

    private Activity mActivity;
    private LoginInfoBean loginInfoBean;
    private ConfirmDialog accountUndeleteDialog;
    private String deleteAccounts;//注销的账号

    public LoginUtils(Activity activity) {
        this.mActivity = activity;
    }

    public void loginSuccess(LoginInfoBean body) {
        loginInfoBean = body;
        // The preference holds either one id or several joined by commas, for example "101,205".
        deleteAccounts = ConfigPreferenceUtil.getInstance().getString("deleteAccouns", "");
        if (!TextUtils.isEmpty(deleteAccounts)) {//如果是注销的账号要进行用户操作
            if (deleteAccounts.contains(",")) {
                // With several ids the string is split and matched exactly, so id "10" does not
                // match "101".
                if (Arrays.asList(deleteAccounts.split(",")).contains(loginInfoBean.getId())) {
                    showAccountUndeleteDialog();
                    return;
                }
            } else {
                if (deleteAccounts.equals(loginInfoBean.getId())) {
                    showAccountUndeleteDialog();
                    return;
                }
            }
        }
        loginSuccess();
    }

    private void showAccountUndeleteDialog() {
        // The dialog is built only once per LoginUtils. Its listener reads loginInfoBean and
        // deleteAccounts when clicked, so a reused dialog acts on the latest login. No cancel
        // listener is set here, so only Yes continues the login.
        if (accountUndeleteDialog == null) {
            accountUndeleteDialog = new ConfirmDialog(mActivity, "您是否要撤回注销账号申请？", true);
            accountUndeleteDialog.setMessage("该账号注销中,请在15日内不要登录此账号。点击\"是\"将登录此账号,并撤回注销申请");
            accountUndeleteDialog.setOkText("是");
            accountUndeleteDialog.setCancelText("否");
            accountUndeleteDialog.setOnOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    accountUndeleteDialog.dismiss();
                    ArrayList<String> accountsList;
                    if (deleteAccounts.contains(",")) {
                        // The list is copied into an ArrayList because the list from Arrays.asList
                        // cannot shrink. For example, "101,205,330" with id 205 is saved as
                        // "101,330".
                        accountsList = new ArrayList<>(Arrays.asList(deleteAccounts.split(",")));
                        accountsList.remove(loginInfoBean.getId());

                        StringBuilder stringBuilder = new StringBuilder();
                        for (String s : accountsList) {
                            stringBuilder.append(s);
                            stringBuilder.append(",");
                        }
                        // Drops the trailing comma left by the loop.
                        String substring = stringBuilder.substring(0, stringBuilder.length() - 1);

                        ConfigPreferenceUtil.getInstance().putString("deleteAccouns", substring);
                    } else {
                        // A value without a comma must be exactly this id, since that is how the
                        // dialog was reached, so the list is cleared.
                        ConfigPreferenceUtil.getInstance().putString("deleteAccouns", "");
                    }
                    loginSuccess();
                }
            });
        }
        accountUndeleteDialog.show();
    }

    private void loginSuccess() {
        UserInfoUtils.saveUserInfo(loginInfoBean);
        // Type "0" accounts go through profile setup: an empty sex opens the profile form, and
        // otherwise tag selection opens. Every other type opens the main screen.
        if ("0".equals(loginInfoBean.getType())) {
            if (TextUtils.isEmpty(loginInfoBean.getSex())) {//是否完善过资料
                PerfectInfomationActivity.startPerfectInfomationActivity(mActivity, loginInfoBean);
            } else {
                ProfileTagSelectActivity.perfectProfileTag(mActivity, loginInfoBean);
            }
        } else
            MainActivity.startMainActivity(mActivity);
        // Closes every login-step screen so that Back from the next screen does not return to the
        // login flow.
        ActivityUtils.finishActivity(MobileLoginActivity.class);
        ActivityUtils.finishActivity(SmsCodeActivity.class);
        ActivityUtils.finishActivity(LoginActivity.class);
        mActivity.finish();
        // Only shows when LogUtil's flag is on. It reports the user currently logged in to the IM
        // SDK.
        LogUtil.debug(mActivity.getClass().getSimpleName(), "loginSuccess: " + TIMManager.getInstance().getLoginUser());
    }

    public void loginOut() {
        UserPreferenceUtil.clear();
        TUIKit.unInit();
        // Both callbacks are empty, so the result of the IM logout is not acted on.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    public void loginTuikit() {
        // Falls back to "" when no userId or user_sig is stored.
        TUIKit.login(UserPreferenceUtil.getString("userId", ""),
                UserPreferenceUtil.getString("user_sig", ""),
                new IUIKitCallBack() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                    }

                    @Override
                    public void onSuccess(Object data) {
                    }
                });
    }
}
