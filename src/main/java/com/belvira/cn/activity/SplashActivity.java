/*
 * Start screen that first shows a user-agreement dialog unless a stored config flag turns it off,
 * then continues to login after a one-second delay. If a session is stored, it tries a token login
 * through the presenter. Otherwise it asks for the phone-state permission, pre-fetches phone info
 * through OneKeyLoginManager, and then opens LoginActivity. A failed token login falls back to the
 * same permission path. The one handler that runs the delay has its pending work removed in
 * onDestroy.
 */
package com.belvira.cn.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.LoginInfoBean;
import com.belvira.cn.contract.SplashContract;
import com.belvira.cn.presenter.SplashPresenter;
import com.belvira.cn.util.ConfigPreferenceUtil;
import com.belvira.cn.util.LogUtil;
import com.belvira.cn.util.LoginUtils;
import com.belvira.cn.util.UserInfoUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.UserProtocalDialog;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashActivity extends BaseMVPActivity<SplashPresenter> implements SplashContract.View, CancelAdapt {
    /**
     * Request code 0, used when asking for the permission and checked again in
     * onRequestPermissionsResult.
     */
    private int MY_READ_PHONE_STATE = 0;
    private UserProtocalDialog userProtocalDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        showUserProtocalDialog();
    }

    private void showUserProtocalDialog() {
        // The flag defaults to true, so the dialog shows until false is stored; agree() carries on
        // to login, and the dialog is built once and then reused.
        if (ConfigPreferenceUtil.getInstance().getBoolean("showProtocalDialog", true)){
            if (userProtocalDialog == null){
                userProtocalDialog = new UserProtocalDialog(this);
                userProtocalDialog.setMyClickListener(new UserProtocalDialog.MyClickListener() {
                    @Override
                    public void agree() {
                        login();
                    }
                });
            }
            userProtocalDialog.show();
        }else {
            login();
        }
    }

    /**
     * Runs the delayed login step on the thread that created the activity.
     */
    private Handler handler = new Handler();

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    private void login() {
        //判断登录信息是否有效，如果没有就进入登录页面，有就保持登录态，延迟1秒进入app
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UserInfoUtils.isLogin()){
                    // Token and user id come from user preferences, with "" when none is stored.
                    String token = UserPreferenceUtil.getString("token","");
                    String userId = UserPreferenceUtil.getString("userId","");
                    presenter.tokenLogin(userId,token);
                }else {
                    //如果没有登录，直接获取手机号码
                    requestPermission(Manifest.permission.READ_PHONE_STATE);
                }
            }
        },1000);
    }

    //如果没有登录，直接获取手机号码
    private void requestPermission(String permissionStr){
        //检测是否加权限
        if (ContextCompat.checkSelfPermission(this, permissionStr) != PackageManager.PERMISSION_GRANTED){
            //如果没有授予该权限，就去提示用户请求
            if ("OPPO".equals(Build.MANUFACTURER)){
                // On devices reporting the manufacturer "OPPO", an explanation dialog comes first,
                // and the system request starts from its confirm button.
                startRunnable(permissionStr);
            }else {
                ActivityCompat.requestPermissions(this, new String[]{permissionStr}, MY_READ_PHONE_STATE);
            }
        }else {
            // Permission already granted, so the phone info is fetched straight away.
            getPhoneInfo();
        }
    }

    private void getPhoneInfo() {
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int status, String result) {
                LogUtil.error("VVV","预取号： code=="+status+"   result=="+result);
                // LoginActivity opens whatever status comes back, and the splash then finishes.
                LoginActivity.startLoginActivity(SplashActivity.this);
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Phone info is fetched for this request code without looking at grantResults, so a denial
        // also leads on to the login screen.
        if (requestCode == MY_READ_PHONE_STATE){
            getPhoneInfo();
        }

    }

    private void startRunnable(String permissionStr) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("将会有一些权限需要被授予");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ActivityCompat.requestPermissions(SplashActivity.this, new String[]{permissionStr}, MY_READ_PHONE_STATE);
            }
        });
        // Not cancelable, so the confirm button, which asks for the permission, is the only way
        // out.
        builder.setCancelable(false);
        //弹框
        AlertDialog alertDialog = builder.create();
        //设置弹框为系统级别
        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        //设置弹出框以外区域不能点击
        alertDialog.setCanceledOnTouchOutside(false);//False：弹出框以外区域不能点击。Ture：弹出框以外区域可以点击
        builder.show();
    }


    @Override
    protected void onDestroy() {
        // the delayed login must not run for a closed splash
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void loginSuccess(LoginInfoBean bean) {
        new LoginUtils(this).loginSuccess(bean);
    }

    @Override
    public void loginFail(String msg) {
        // A failed token login is handled like having no login at all.
        requestPermission(Manifest.permission.READ_PHONE_STATE);
    }
}
