/*
 * Handles the photo step of the anchor application. Tapping the image opens a gallery limited to
 * one picture. The picture is uploaded to OSS behind a loading indicator, and the resulting url is
 * shown and kept. The next button submits that url as "photos" with submitStep "3". When the
 * presenter reports success, the screen opens RealNameAuthActivity with the same auth status extra
 * and closes. Uploads still running are cancelled when the screen is destroyed.
 */
package com.belvira.cn.activity;

import android.content.Intent;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.contract.VerifyUploadContract;
import com.belvira.cn.oss.Callback;
import com.belvira.cn.presenter.VerifyUploadPresenter;
import com.belvira.cn.util.AliOssUtil;
import com.belvira.cn.util.GlideEngine;
import com.belvira.cn.util.GlideUtils;
import com.belvira.cn.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.HashMap;
import java.util.List;

/** Step 3 of the anchor application: a photo of oneself, then the real name (with the same "authStatus"). */
public class VerifyUploadActivity extends BaseMVPActivity<VerifyUploadPresenter> implements VerifyUploadContract.View {
    private ImageView ivPhoto;
    /**
     * Full url of the last successful upload, replaced by each new one.
     */
    private String photoUrl = "";
    private AliOssUtil ossUtil;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_verify_upload;
    }

    @Override
    protected VerifyUploadPresenter createPresenter() {
        return new VerifyUploadPresenter();
    }

    @Override
    protected void initView() {
        ossUtil = new AliOssUtil();
        ivPhoto = findViewById(R.id.verify_upload_photo_iv);
        ivPhoto.setOnClickListener(v -> selectPhoto());
        findViewById(R.id.verify_upload_next_tv).setOnClickListener(v -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("photos", photoUrl);
            params.put("submitStep", "3");
            // Sends whatever photoUrl holds at tap time, its initial value if no upload has
            // succeeded yet.
            presenter.submitAuth(params);
        });
    }

    private void selectPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // maxSelectNum(1) leaves one picked item, so index 0 is that picture; its
                        // real path is the local file uploaded.
                        upload(result.get(0).getRealPath());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void upload(String path) {
        showLoading();
        ossUtil.ossUpload(path, new Callback() {
            @Override
            public void onSuccess(Object request, Object result, String objectKey) {
                hideLoading();
                // The returned object key becomes a full url by adding the OSS host, and that url
                // is both stored and loaded into the image.
                photoUrl = AliOssUtil.appendAliOssHost(objectKey);
                GlideUtils.loadAvatar(photoUrl, ivPhoto);
            }

            @Override
            public void onFailure(Object request, ClientException clientException, ServiceException serviceException) {
                hideLoading();
                // Loading is hidden on both outcomes; after a failure photoUrl keeps its previous
                // value.
                ToastUtils.showToast("上传失败，请重试！");
            }
        });
    }

    @Override
    public void submitSuccess() {
        Intent intent = new Intent(this, RealNameAuthActivity.class);
        // Passes on the serializable status this screen received, unchanged.
        intent.putExtra(AuthResultActivity.AUTH_STATUS, getIntent().getSerializableExtra(AuthResultActivity.AUTH_STATUS));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no upload callback reaches this screen after it is
        // gone.
        ossUtil.cancelAllTask();
        super.onDestroy();
    }
}
