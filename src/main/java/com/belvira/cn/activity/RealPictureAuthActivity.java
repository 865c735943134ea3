/*
 * Runs a live-person check against the user's avatar. The avatar starts from the stored userAvatar
 * value and can be replaced by picking an image, cropping it 1:1, compressing it and uploading it,
 * which updates avatarUrl. Tapping auth opens a confirm dialog. Confirming leads either to
 * AuthDeclareActivity first or, once that screen has returned RESULT_OK, straight to the camera.
 * The captured photo is uploaded, its URL and avatarUrl go to the presenter, and realAuthResult
 * replaces the form with a result view. avatarUrl and cameraImgUrl carry state between these
 * asynchronous steps.
 */
package com.belvira.cn.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.contract.RealPicAuthContract;
import com.belvira.cn.oss.Callback;
import com.belvira.cn.presenter.RealPicAuthPresenter;
import com.belvira.cn.util.AliOssUtil;
import com.belvira.cn.util.GlideEngine;
import com.belvira.cn.util.GlideUtils;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.RealPicAuthConfirmDialog;

import java.util.List;

/**
 * 真人认证
 */
public class RealPictureAuthActivity extends BaseMVPActivity<RealPicAuthPresenter> implements RealPicAuthContract.View {

    /**
     * Request code for AuthDeclareActivity; onActivityResult matches on it.
     */
    private static final int CODE_TO_DECLARE = 100;

    @BindView(R.id.auth_layout)
    LinearLayout authLayout;
    @BindView(R.id.avatar_layout)
    RelativeLayout avatarLayout;
    @BindView(R.id.avatar_iv)
    ImageView ivAvatar;

    private String avatarLocalPath;//头像路径
    private String avatarUrl;//头像地址
    private String cameraImgUrl;//拍照照片地址
    private ViewStub vsRealAuthResult;//真人认证结果视图
    /**
     * These five result views are looked up only when the stub is inflated, so they stay null
     * until the first realAuthResult.
     */
    private ImageView ivResultAuthPic;
    private ImageView ivResultPhoto;
    private TextView tvAuthResult;
    private TextView tvAuthResultConfirm;
    private TextView tvCancelAuth;
    /**
     * Created on the first auth tap and reused afterwards, so its listener is attached only once.
     */
    private RealPicAuthConfirmDialog confirmDialog;
    private AliOssUtil ossUtil;
    /**
     * Set only in onActivityResult and never reset, so after one successful declaration pass,
     * confirm goes straight to takePhoto for the rest of this activity's life.
     */
    private boolean isCheckAuthDeclare;//是否已查看过真人认证申明

    @Override
    public int getLayoutResId() {
        return R.layout.activity_real_picture_auth;
    }

    @Override
    protected RealPicAuthPresenter createPresenter() {
        return new RealPicAuthPresenter();
    }

    @Override
    protected void initView() {
        vsRealAuthResult = findViewById(R.id.real_auth_result_vs);
        // Makes the avatar container a square 70dp narrower than the screen. For example, on a
        // 1080px-wide screen at density 3, each side is 1080 − 210 = 870px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) avatarLayout.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(70);
        layoutParams.height = layoutParams.width;

        // avatarUrl starts as the stored preference value and is replaced only by a successful
        // uploadAvatar; this is the value realPicAuth receives.
        avatarUrl = UserPreferenceUtil.getString("userAvatar", "");
        GlideUtils.loadAvatar(avatarUrl, ivAvatar);
        // One OSS helper serves both the avatar and camera uploads, so onDestroy can cancel both
        // through it.
        ossUtil = new AliOssUtil();
    }

    @OnClick(R.id.upload_avatar_tv)
    public void selectAvatar() {
            //选取头像
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                    .isWeChatStyle(true)
                    .maxSelectNum(1)
                    .isEnableCrop(true)
                    .withAspectRatio(1, 1)
                    .isCompress(true)
                    .isCompressToSpecified(true)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // Takes the first item, matching maxSelectNum(1), and uses the
                            // compressed path because isCompress is on.
                            avatarLocalPath = result.get(0).getCompressPath();
                            uploadAvatar(avatarLocalPath);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
    }

    /**
     * 上传头像
     *
     * @param filePath
     */
    private void uploadAvatar(String filePath) {
        // The loading state stays until either callback hides it.
        showLoading();
        ossUtil.ossUpload(filePath, new Callback() {
            @Override
            public void onSuccess(Object request, Object result, String objectKey) {
                hideLoading();
                // The upload yields an object key; appendAliOssHost turns it into the full URL
                // that is both displayed and later sent for verification.
                avatarUrl = AliOssUtil.appendAliOssHost(objectKey);
                GlideUtils.loadAvatar(avatarUrl, ivAvatar);
            }

            @Override
            public void onFailure(Object request, ClientException clientException, ServiceException serviceException) {
                hideLoading();
                // On failure avatarUrl is left unchanged, so the previous avatar remains the one
                // that gets verified.
                ToastUtils.showToast("上传失败，请重试！");
            }
        });
    }

    @OnClick(R.id.auth_tv)
    public void auth() {
        if (confirmDialog == null) {
            confirmDialog = new RealPicAuthConfirmDialog(this);
            confirmDialog.setMyClickListener(new RealPicAuthConfirmDialog.MyClickListener() {
                @Override
                public void confirm() {
                    // First confirm routes through AuthDeclareActivity; its RESULT_OK in
                    // onActivityResult sets the flag and opens the camera.
                    if (isCheckAuthDeclare) {
                        takePhoto();
                    } else {
                        Intent intent = new Intent(RealPictureAuthActivity.this, AuthDeclareActivity.class);
                        startActivityForResult(intent, CODE_TO_DECLARE);
                    }
                }
            });
        }
        confirmDialog.show();
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Opens the custom camera with switching disabled; the compressed path of the result is
        // what gets uploaded.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofAll())
                .isUseCustomCamera(true)
                .isCompress(true)
                .isCompressToSpecified(true)
                .isCameraAroundState(true)
                .isEnableCameraSwitch(false)
                .setButtonFeatures(257)// 仅拍照
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        String filePath = result.get(0).getCompressPath();
                        uploadCameraPicture(filePath);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 上传拍照照片
     *
     * @param filePath
     */
    private void uploadCameraPicture(String filePath) {
        showLoading();
        ossUtil.ossUpload(filePath, new Callback() {
            @Override
            public void onSuccess(Object request, Object result, String objectKey) {
                hideLoading();
                // A successful upload is the only way to reach verification, so a failed upload
                // never reaches the presenter.
                cameraImgUrl = AliOssUtil.appendAliOssHost(objectKey);
                verifyPicture();
            }

            @Override
            public void onFailure(Object request, ClientException clientException, ServiceException serviceException) {
                hideLoading();
                ToastUtils.showToast("上传失败，请重试！");
            }
        });
    }

    /**
     * 根据上传的真人图，请求后台服务，判断是否是真人
     */
    private void verifyPicture() {
        // Sends the new photo URL and the current avatar URL; the presenter answers through
        // realAuthResult.
        presenter.realPicAuth(cameraImgUrl, avatarUrl);
    }

    @Override
    public void realAuthResult(boolean isSuccess) {
        authLayout.setVisibility(View.GONE);
        // A ViewStub has a parent only until it is inflated, so this block runs once and later
        // results reuse the cached views.
        if (vsRealAuthResult.getParent() != null) {
            View inflate = vsRealAuthResult.inflate();
            ivResultPhoto = inflate.findViewById(R.id.result_photo_iv);
            ivResultAuthPic = inflate.findViewById(R.id.result_auth_pic_iv);
            tvAuthResult = inflate.findViewById(R.id.auth_result_tv);
            tvAuthResultConfirm = inflate.findViewById(R.id.auth_result_confirm_tv);
            tvCancelAuth = inflate.findViewById(R.id.cancel_auth_tv);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivResultPhoto.getLayoutParams();
            // Each result image gets half of the screen width left after 40dp. For example, at
            // 1080px and density 3 that is (1080 − 120) / 2 = 480px; the second image copies this
            // height.
            layoutParams.height = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40)) / 2;
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivResultAuthPic.getLayoutParams();
            layoutParams2.height = layoutParams.height;
        }
        // Once inflated, ViewStub passes setVisibility on to the inflated view; this is how retry
        // hides the result and a later result shows it again.
        vsRealAuthResult.setVisibility(View.VISIBLE);
        GlideUtils.loadAvatar(avatarUrl, ivResultPhoto);
        GlideUtils.loadAvatar(cameraImgUrl, ivResultAuthPic);
        // On success, the confirm button reports RESULT_OK and closes the screen, and the cancel
        // option is hidden.
        if (isSuccess) {
            tvAuthResult.setText("当前头像已通过真人认证");
            tvAuthResult.setTextColor(Color.parseColor("#FF54B83C"));
            tvAuthResult.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.auth_success, 0, 0, 0);
            tvAuthResultConfirm.setText("完成");
            tvAuthResultConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RealPictureAuthActivity.this.setResult(RESULT_OK);
                    RealPictureAuthActivity.this.finish();
                }
            });
            tvCancelAuth.setVisibility(View.GONE);
        } else {
            // On failure, the confirm button turns into retry, which only swaps back to the form;
            // another check needs a new photo through auth.
            tvAuthResult.setText("当前头像未通过真人认证");
            tvAuthResult.setTextColor(Color.parseColor("#FFFF7373"));
            tvAuthResult.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.auth_fail, 0, 0, 0);
            tvAuthResultConfirm.setText("重新认证");
            tvAuthResultConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    authLayout.setVisibility(View.VISIBLE);
                    vsRealAuthResult.setVisibility(View.GONE);
                }
            });
            tvCancelAuth.setVisibility(View.VISIBLE);
            tvCancelAuth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Finishes without setResult, so the caller gets the default cancelled result.
                    RealPictureAuthActivity.this.finish();
                }
            });
        }
    }

    /**
     * Activity回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return counts as having read the declaration; backing out leaves the
        // flag false, so the next confirm opens the declaration again.
        if (requestCode == CODE_TO_DECLARE && resultCode == RESULT_OK) {
            isCheckAuthDeclare = true;
            takePhoto();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ossUtil is created in initView, so the null check covers a destroy before that ran.
        if (ossUtil != null) {
            ossUtil.cancelAllTask();
        }
    }
}
