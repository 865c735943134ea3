/*
 * Collects a real name, an ID card number and a photo of the user holding the ID card, and submits
 * them for identity review. Any saved name and number are prefilled from an "authStatus" extra.
 * The photo is chosen in PictureSelector and uploaded to Aliyun OSS, and the resulting URL becomes
 * idCardByHandUrl. The submit button is enabled only when all three values are non-empty, and it
 * is rechecked after every text edit and after a successful upload. Submitting passes the values
 * to the presenter. On success a toast shows, AuthResultActivity opens and this screen closes.
 */
package com.belvira.cn.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.AuthStatusBean;
import com.belvira.cn.contract.VerifyUploadContract;
import com.belvira.cn.oss.Callback;
import com.belvira.cn.presenter.VerifyUploadPresenter;
import com.belvira.cn.util.AliOssUtil;
import com.belvira.cn.util.GlideEngine;
import com.belvira.cn.util.GlideUtils;
import com.belvira.cn.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class RealNameAuthActivity extends BaseMVPActivity<VerifyUploadPresenter>
        implements VerifyUploadContract.View {

    public static final String LOCAL_PIC_PREFIX = "file://";

    @BindView(R.id.name_edt)
    EditText edtName;

    @BindView(R.id.id_card_num_edt)
    EditText edtIdCard;

    @BindView(R.id.idcard_by_hand_iv)
    RoundedImageView ivIdCardByHand;

    @BindView(R.id.submit_tv)
    TextView tvSubmit;

    /**
     * Holds the OSS URL of the uploaded photo, not a local path. It stays null until an upload
     * succeeds.
     */
    private String idCardByHandUrl;
    private String realName;
    private String idCardNum;

    private AliOssUtil ossUtil;
    private AuthStatusBean statusBean;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    protected void initView() {
        ossUtil = new AliOssUtil();
        // Prefills only the fields that hold non-empty values, and places the cursor at the end of
        // each one.
        statusBean = (AuthStatusBean) getIntent().getSerializableExtra("authStatus");
        if (statusBean != null) {
            String name = statusBean.getRealName();
            if (!TextUtils.isEmpty(name)) {
                edtName.setText(name);
                edtName.setSelection(name.length());
            }
            String idcardNo = statusBean.getIdcardNo();
            if (!TextUtils.isEmpty(idcardNo)) {
                edtIdCard.setText(idcardNo);
                edtIdCard.setSelection(idcardNo.length());
            }
        }
    }

    /**
     * Both edit texts share this handler. It rereads both fields, trimmed, on every change, so
     * each field stays current whichever one was edited.
     */
    @OnTextChanged(value = { R.id.name_edt, R.id.id_card_num_edt }
            , callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        realName = edtName.getText().toString().trim();
        idCardNum = edtIdCard.getText().toString().trim();
        updateSubmitTvEnableStatus();
    }

    @OnClick(R.id.submit_tv)
    public void submit() {
        HashMap<String, String> params = new HashMap<>();
        // idcardHandle carries the uploaded photo URL; the other two values come from the trimmed
        // text fields.
        params.put("idcardHandle", idCardByHandUrl);
        params.put("realName", realName);
        params.put("idcardNo", idCardNum);
        params.put("idType", "1");
        params.put("submitStep", "4");

        presenter.submitAuth(params);
    }

    @Override
    protected VerifyUploadPresenter createPresenter() {
        return new VerifyUploadPresenter();
    }

    @Override
    public void submitSuccess() {
        ToastUtils.showToast("提交认证成功，请耐心等待审核！");
        Intent intent = new Intent(RealNameAuthActivity.this, AuthResultActivity.class);
        startActivity(intent);
        finish();
    }


    @OnClick(R.id.idcard_by_hand_iv)
    public void uploadIdcardByHand() {
        selectPhoto();
    }

    private void selectPhoto() {
        // Opens the image-only gallery, limited to one choice.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWeChatStyle(true)// 是否使用微信图片选择风格
                .maxSelectNum(1)// 最大图片选择数量
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Each chosen image is uploaded. With a limit of one this means at most
                        // one upload per pick, and a new photo replaces the previous URL.
                        for (LocalMedia localMedia : result) {
                            String realPath = localMedia.getRealPath();
                            uploadPhotoToAliOss(realPath);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    private void uploadPhotoToAliOss(String picPath) {
        showLoading();
        ossUtil.ossUpload(picPath, new Callback() {
            @Override
            public void onSuccess(Object request, Object result, String objectKey) {
                // The public URL is built by adding the OSS host to the object key returned by the
                // upload.
                String url = AliOssUtil.appendAliOssHost(objectKey);
                // Posting to the image view runs the field and view updates on the UI thread.
                ivIdCardByHand.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        RealNameAuthActivity.this.idCardByHandUrl = url;
                        GlideUtils.loadAvatar(idCardByHandUrl, ivIdCardByHand);
                        // The photo is the last of the three values, so a successful upload can be
                        // what enables submit.
                        updateSubmitTvEnableStatus();
                    }
                });
            }

            @Override
            public void onFailure(Object request, ClientException exception, ServiceException serviceException) {
                hideLoading();
                ToastUtils.showToast("上传失败，请重试！");
            }
        });
    }

    private void updateSubmitTvEnableStatus() {
        // Submit is enabled only when the name, the ID number and the photo URL are all non-empty.
        if (TextUtils.isEmpty(realName)
                || TextUtils.isEmpty(idCardNum)
                || TextUtils.isEmpty(idCardByHandUrl)) {
            tvSubmit.setEnabled(false);
        } else {
            tvSubmit.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any upload still running, so its callback does not touch views after the screen
        // is gone.
        if (ossUtil != null)
            ossUtil.cancelAllTask();
        // Removes the picker's cached files for this screen.
        PictureFileUtils.deleteAllCacheDirFile(RealNameAuthActivity.this);
        super.onDestroy();
    }
}
