/*
 * Offers four login routes: WeChat and QQ through UMShareAPI, one-key login through
 * OneKeyLoginManager, and phone login through MobileLoginActivity. Each route first requires the
 * agreement check box to be ticked. channelId and shareUid start as "0", may be replaced
 * asynchronously from OpenInstall data requested in initData, and are sent with every login
 * request. Login results arrive through the LoginContract view callbacks, where success is handed
 * to LoginUtils and failure shown as a toast. A sticky AccountFrozenEvent shows a dialog once and
 * is then removed.
 */
package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.AccountFrozenEvent;
import com.belvira.cn.bean.LoginInfoBean;
import com.belvira.cn.bean.OpenInstallBean;
import com.belvira.cn.bean.QuickLoginResultBean;
import com.belvira.cn.bean.SmsVerfiyCodeBean;
import com.belvira.cn.contract.LoginContract;
import com.belvira.cn.http.RetrofitClient;
import com.belvira.cn.presenter.LoginPresenter;
import com.belvira.cn.util.LogUtil;
import com.belvira.cn.util.LoginUtils;
import com.belvira.cn.util.OnMultiClickUtils;
import com.belvira.cn.util.ShanYanConfigUtils;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.view.ConfirmDialog;
import com.belvira.cn.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseMVPActivity<LoginPresenter>
        implements LoginContract.LoginView, CustomAdapt {

    /**
     * Also used as the parameter key for the channel in the WeChat/QQ login request.
     */
    public static final String CHANNEL_ID = "channelId";
    public static final String SHARE_ID = "shareId";
    /**
     * Set only by reloginAndshowTips and read in initView to show the re-login dialog.
     */
    private static final String SHOW_EXIT_LOGIN_TIPS = "showExitLoginTips";
    @BindView(R.id.agreement_cb)
    CheckBox cbAgreement;
    @BindView(R.id.check_box)
    CheckBox debug;

    private ConfirmDialog loginDialog;
    /**
     * Both stay "0" if OpenInstall supplies nothing or a login starts before its callback runs.
     */
    private String channelId = "0";
    private String shareUid = "0";

    @Override
    protected void initView() {
        boolean showExitLogin = getIntent().getBooleanExtra(SHOW_EXIT_LOGIN_TIPS, false);
        if (showExitLogin) {
            showLoginTipsDialog();
        }
        debug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    RetrofitClient.BASE_URL = "http://localhost:8088";
                }
            }
        });
    }
    @Override
    protected void initData() {
        super.initData();

        getOpenInstall();// 获取OpenInstall下载来源信息
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Under the AutoSize CustomAdapt contract, returning false adapts this screen by height rather
     * than width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        // Returning 0 makes AutoSize use its globally configured design size for this screen.
        return 0;
    }

    public static void startLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void relogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK; the pair empties the current task
        // so login becomes its only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void reloginAndshowTips(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same as relogin, plus the extra that makes initView show the re-login dialog.
        intent.putExtra(SHOW_EXIT_LOGIN_TIPS, true);
        context.startActivity(intent);
    }

    private void showLoginTipsDialog() {
        // Created once and reused on later calls.
        if (loginDialog == null) {
            loginDialog = new ConfirmDialog(this, "由于网络波动，请重新登陆", false);
            loginDialog.setOkText("确定");
            loginDialog.setOnOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                }
            });
        }

        loginDialog.show();
    }

    @OnClick(R.id.login_wx_iv)
    public void loginByWechat() {

        if (cbAgreement.isChecked()) {
            // The result arrives at authListener, which needs onActivityResult to be forwarded to
            // UMShareAPI.
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
        } else {
            showAgreementUnCheckToast();
        }
    }

    private void showAgreementUnCheckToast() {
        ToastUtils.showToast("请勾选同意后再进行登录注册");
    }

    @OnClick(R.id.login_qq_iv)
    public void loginByQQ() {

        if (cbAgreement.isChecked()) {
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
        } else {
            showAgreementUnCheckToast();
        }
    }

    @OnClick(R.id.quick_login_tv)
    public void quickLogin() {
        if (cbAgreement.isChecked()) {
            // Proceeds only when OnMultiClickUtils.isMultiClickClick returns true, and applies the
            // theme config before opening the auth page so the page uses it.
            if (OnMultiClickUtils.isMultiClickClick(getApplicationContext())) {
                // 设置自定义属性
                OneKeyLoginManager.getInstance().setAuthThemeConfig(ShanYanConfigUtils.getCJSConfig(getApplicationContext()), null);
                openLoginActivity();
            }
        } else {
            showAgreementUnCheckToast();
        }
    }

    @OnClick(R.id.login_phone_tv)
    public void loginByMobile() {
        if (cbAgreement.isChecked()) {
            MobileLoginActivity.startActivity(this, channelId, shareUid);
        } else {
            showAgreementUnCheckToast();
        }
    }

    @OnClick(R.id.register_protocal_tv)
    public void checkRegisterProtocal() {
        WebViewActivity.startWebActivity(this, "", "http://page.example/registerAgreement");
    }

    @OnClick(R.id.agreement_protocal_tv)
    public void checkPrivacyProtocal() {
        WebViewActivity.startWebActivity(this, "", "http://page.example/privacyAgreement");
    }


    private void openLoginActivity() {
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int i, String s) {
                // Per the result codes used here, 1000 means the auth page opened; any other code
                // shows the SDK message s in a toast.
                if (1000 != i) {
                    ToastUtils.showToast("拉起授权页失败：" + s);
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // Code 1011 is the login-button click and needs no action; 1000 carries the token;
                // any other code is reported as a token failure.
                if (1011 == code) {
                    // 用户点击登录按钮
                } else if (1000 == code) {
                    // 用户点击登录获取token成功
                    LogUtil.error("VVV", "用户点击登录获取token成功： _code==" + code + "   _result==" + result);
                    // result is JSON whose token is passed, along with channelId and shareUid, to
                    // presenter.quickLogin.
                    QuickLoginResultBean quickLoginResultBean = new Gson().fromJson(result, QuickLoginResultBean.class);
                    // 执行登录操作
                    presenter.quickLogin(quickLoginResultBean.getToken(), channelId, shareUid);
                } else {
                    // 用户点击登录获取token失败
                    ToastUtils.showToast("用户点击登录获取token失败：" + result);
                    LogUtil.error("VVV", "用户点击登录获取token失败：" + " _code==" + code + "   _result==" + result);
                }
            }
        });
    }

    /**
     * 友盟登陆授权监听
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

            // The loading state is cleared in onError and onCancel; onComplete leaves it to the
            // presenter's login flow.
            LoginActivity.this.showLoading();
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            // 获取用户信息，登陆
            HashMap<String, String> params = new HashMap<>();
            // country is added only when present; the other fields are put even when null, which
            // HashMap allows.
            if (map.get("country") != null) {
                params.put("country", map.get("country"));// 国家
            }
            params.put("city", map.get("city"));// 城市
            params.put("nickname", map.get("name"));// 昵称
            params.put("openid", map.get("openid"));
            params.put("photo", map.get("profile_image_url"));// 头像
            params.put("province", map.get("province"));// 省份
            // Maps the gender string to a code: "男" gives "1", while any other value, including
            // null, gives "2".
            params.put("gender", "男".equals(map.get("gender"))? "1" : "2");// 性别
            params.put("uid", map.get("uid"));
            params.put("unionid", map.get("unionid"));
            params.put(LoginActivity.CHANNEL_ID, channelId);
            // Sends the share uid under the key "uId", distinct from the platform "uid" above.
            params.put("uId", shareUid);

                presenter.loginByWechat(params);

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            LoginActivity.this.hideLoading();
            ToastUtils.showToast(getString(R.string.login_fail_reason, throwable.getMessage()));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

            LoginActivity.this.hideLoading();
            ToastUtils.showToast(R.string.login_cancel);
        }
    };

    @Override
    public void getSmsVerifyCodeFail(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void getSmsVerifyCodeSuccess(SmsVerfiyCodeBean bean) {}

    @Override
    public void loginSuccess(LoginInfoBean bean) {
        // Everything after a successful login is delegated to LoginUtils.
        new LoginUtils(this).loginSuccess(bean);
    }

    @Override
    public void loginFail(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁所有资源 调用此方法即可
        OneKeyLoginManager.getInstance().finishAuthActivity();
        OneKeyLoginManager.getInstance().removeAllListener();
    }

    /**
     * Sticky, so an event posted before this activity subscribed is still delivered on
     * registration.
     */
    @Subscribe(sticky = true)
    public void onReceiveAccountFrozenEvent(AccountFrozenEvent event) {
        new ConfirmDialog(this, event.getMessage(), false).show();

        // Removing the sticky event stops the same dialog from appearing again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * 获取openinstall渠道来源
     */
    private void getOpenInstall() {
        final Gson gson = new Gson();
        // Runs asynchronously; the channel from appData is set first and then overridden by a
        // non-empty channelId in its JSON data, e.g. channel "a" with data {"channelId":"b"}
        // yields "b".
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                //获取渠道数据
                try {
                    if (!TextUtils.isEmpty(appData.getChannel())) {
                        channelId = appData.getChannel();
                    }
                    String data = appData.getData();
                    if (!TextUtils.isEmpty(data)) {
                        OpenInstallBean openInstallBean = gson.fromJson(data, OpenInstallBean.class);
                        if (openInstallBean != null) {
                            if (!TextUtils.isEmpty(openInstallBean.getChannelId())) {
                                channelId = openInstallBean.getChannelId();
                            }
                            if (!TextUtils.isEmpty(openInstallBean.getuId())) {
                                shareUid = openInstallBean.getuId();
                            }
                        }
                    }
                }catch (Exception e) {
                    // Any parse failure is swallowed, keeping whatever values were already set.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result is what lets UMShareAPI finish WeChat/QQ authorization and call
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
