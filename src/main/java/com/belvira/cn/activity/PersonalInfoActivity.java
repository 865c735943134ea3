/*
 * Shows the signed-in user's own profile and lets them edit it field by field, sending each change
 * to the presenter as a small key-to-value map through updateUserInfo. At start, initData asks the
 * presenter for the user record and the auth status, whose replies come back through
 * getUserInfoSuccess and showBeautyAuthStatus, while a background thread parses the province asset
 * that the city picker needs. Edits arrive through three routes: pickers and select dialogs that
 * are built on first use and then reused, child activities whose results come back through
 * onActivityResult, and tag dialogs that need a network round trip first. For a tag field, the
 * first tap sets tagType and fetches the list, and getTagSuccess then reads tagType to decide
 * which dialog to build. The voice signature player is a three-state machine kept in playStatus,
 * and a Timer moves its progress bar.
 */
package com.belvira.cn.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvira.cn.R;
import com.belvira.cn.adapter.PhotoAdapter;
import com.belvira.cn.adapter.VideoAdapter;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.BeautyAuthStatusBean;
import com.belvira.cn.bean.JsonBean;
import com.belvira.cn.bean.PhotoBean;
import com.belvira.cn.bean.TagBean;
import com.belvira.cn.bean.UserInfoBean;
import com.belvira.cn.bean.VideoBean;
import com.belvira.cn.contract.PersonalInfoContract;
import com.belvira.cn.oss.Callback;
import com.belvira.cn.presenter.PersonalInfoPresenter;
import com.belvira.cn.util.AliOssUtil;
import com.belvira.cn.util.AudioUtil;
import com.belvira.cn.util.DpPxConversion;
import com.belvira.cn.util.GlideEngine;
import com.belvira.cn.util.GlideUtils;
import com.belvira.cn.util.GridItemDecoration;
import com.belvira.cn.util.TimeUtils;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.MySelectDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

/**
 * The presenter built by createPresenter calls back into the contract methods below with the
 * results of its requests.
 */
public class PersonalInfoActivity extends BaseMVPActivity<PersonalInfoPresenter> implements PersonalInfoContract.View {
    /**
     * Used both to format a date picked in the birthday picker and to render the birthday millis
     * that come from the server.
     */
    private static final String BIRTHDAY_TIME_FORMAT = "yyyy-MM-dd";

    /**
     * Request codes that tell child-activity results apart in onActivityResult. CODE_TO_REAL_AUTH
     * is the only one whose result is handled even when no Intent comes back.
     */
    private static final int CODE_TO_EDIT_NICKNAME = 1;
    private static final int CODE_TO_EDIT_SIGNATURE = 2;
    private static final int CODE_SELECT_HOBBY = 3;
    private static final int CODE_TO_PHOTO = 4;
    private static final int CODE_TO_VIDEO = 5;
    private static final int CODE_TO_RECORD_VOICE = 6;
    private static final int CODE_TO_REAL_AUTH = 100;

    /**
     * Playback states read by playVoiceSignature. A tap in INIT plays from the start, a tap in
     * PLAY pauses and a tap in PAUSE resumes. The field starts at 0, so the first tap always plays
     * from the start.
     */
    private static final int STATUS_INIT = 0;
    private static final int STATUS_PLAY = 1;
    private static final int STATUS_PAUSE = 2;

    @BindView(R.id.nickname_tv)
    TextView tvNickName;
    @BindView(R.id.signature_tv)
    TextView tvSignature;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.income_tv)
    TextView tvIncome;
    @BindView(R.id.emotion_status_tv)
    TextView tvEmotionStatus;
    @BindView(R.id.education_tv)
    TextView tvEducation;
    @BindView(R.id.profession_tv)
    TextView tvProfession;
    @BindView(R.id.height_tv)
    TextView tvHeight;
    @BindView(R.id.weight_tv)
    TextView tvWeight;
    @BindView(R.id.city_tv)
    TextView tvCity;
    @BindView(R.id.birthday_tv)
    TextView tvBirthday;
    @BindView(R.id.house_tv)
    TextView tvHouse;
    @BindView(R.id.hobby_tv)
    TextView tvHobby;
    @BindView(R.id.avatar_status_tv)
    TextView tvAvatarStatus;
    @BindView(R.id.avatar_iv)
    RoundedImageView ivAvatar;
    @BindView(R.id.avatar_in_auth_tv)
    TextView tvAvatarInAuth;
    @BindView(R.id.hobby_flexbox_layout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.voice_signature_status_tv)
    TextView tvVoiceSignatureStatus;
    @BindView(R.id.voice_signature_duration_tv)
    TextView tvVoiceSignatureDuration;
    @BindView(R.id.voice_signature_play_pb)
    ProgressBar pbVoiceSignature;
    @BindView(R.id.voice_signature_play_btn)
    Button btnVoiceSignaturePlay;
    @BindView(R.id.tips_tv)
    TextView tvTips;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    /**
     * Both adapters hold one item of type 1 added in initView, and server items are inserted
     * before it so that it stays last.
     */
    private PhotoAdapter photoAdapter;
    private VideoAdapter videoAdapter;

    /**
     * Both pickers are built the first time they open and reused after that, so their presets are
     * applied only once.
     */
    private OptionsPickerView pvOptions;
    private TimePickerView timePickerView;

    /**
     * Provinces and, at the same index, the city names of that province. Both are filled by
     * initJsonData on a background thread, and the city picker depends on the two lists lining up
     * by index.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    private String nickName;
    private String signature;
    /**
     * Set by the select* tap handlers just before presenter.getTagList, and read by getTagSuccess
     * to choose which dialog to build.
     */
    private String tagType;
    /**
     * The birthday as a yyyy-MM-dd string; it is empty until the server or the picker supplies
     * one.
     */
    private String birthday = "";
    /**
     * Comma-joined ids of the chosen hobbies, rebuilt by setHobby and sent under the "hobbies"
     * key.
     */
    private String hobbyIds = "";
    private String constellation;
    private String nativeProvince;
    private String nativeCity;
    /**
     * Written on the parsing thread and read on the UI thread by selectCity, hence volatile.
     */
    private volatile boolean isJsonLoaded;
    /**
     * Passed to HobbySelectActivity and replaced by the list it returns.
     */
    private List<TagBean> hobbyList;
    /**
     * Holds the photo under review, or else the approved photo, or after an upload the new remote
     * URL.
     */
    private String avatarUrl;
    private String avatarLocalPath;
    /**
     * While true, tapping the avatar shows a waiting toast instead of opening the gallery.
     */
    private boolean isAvatarInAuth;

    /**
     * The current choices taken from the server record. They are used only to preselect the row
     * when a tag dialog is first built.
     */
    private TagBean incomeTag;
    private TagBean emotionStatusTag;
    private TagBean educationTag;
    private TagBean professionTag;
    private TagBean houseTag;

    /**
     * Each dialog is created once and then shown again, so it keeps the row the user last picked.
     */
    private MySelectDialog incomeSelectDialog;
    private MySelectDialog emotionStatusSelectDialog;
    private MySelectDialog educationSelectDialog;
    private MySelectDialog professionSelectDialog;
    private MySelectDialog houseSelectDialog;
    private MySelectDialog heightSelectDialog;
    private MySelectDialog weightSelectDialog;


    private AliOssUtil ossUtil;

    private AudioUtil audioUtil;

    /**
     * The URL of the recording being shown, either the one under review or the approved one, and
     * its length in seconds, since startPlayTimer multiplies it by 1000 to compare with elapsed
     * milliseconds.
     */
    private String voiceSignatureUrl = "";
    private int voiceSignatureDuration;

    /**
     * Elapsed playback in milliseconds, advanced 100 at a time by the timer. startPlay resets it
     * and continuePlay keeps it, so the bar resumes where it paused.
     */
    private int playTime;

    /**
     * Replaced by a new Timer on each start or resume.
     */
    private Timer playTimer;

    private int playStatus;

    private List<PhotoBean> photoList = new ArrayList<>();

    /**
     * Birthday in epoch milliseconds from the server; 0 means none, and the picker then opens at
     * its default date.
     */
    private long birthdayMillis;

    /**
     * Hold the bare number from the server, such as "170". After a pick they hold the row text
     * with its unit, such as "170cm".
     */
    private String height = "";
    private String weight = "";

    @Override
    protected PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used by the avatar upload, by voice playback and by onDestroy to cancel uploads and stop
        // audio.
        ossUtil = new AliOssUtil();
        audioUtil = new AudioUtil();
    }

    @Override
    protected void initView() {
        // Four columns with 3dp and 7dp spacing converted to pixels; the video grid below uses the
        // same settings.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        rvPhoto.addItemDecoration(new GridItemDecoration(4, ConvertUtils.dp2px(3), ConvertUtils.dp2px(7), false));
        photoAdapter = new PhotoAdapter(false);
        // The type-1 seed item stays at the end because showPhotoAndVideo inserts before the last
        // position. A tap on any item opens the full photo list.
        PhotoBean photoBean = new PhotoBean();
        photoBean.setItemType(1);
        photoAdapter.addData(photoBean);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkMyPhoto();
            }
        });
        rvPhoto.setAdapter(photoAdapter);

        rvVideo.setLayoutManager(new GridLayoutManager(this, 4));
        // The column count is also handed to the adapter itself.
        videoAdapter = new VideoAdapter(this, 4, false);
        rvVideo.addItemDecoration(new GridItemDecoration(4, ConvertUtils.dp2px(3), ConvertUtils.dp2px(7), false));
        rvVideo.setAdapter(videoAdapter);
        // Same seed item as for photos, so the video grid also always ends with it.
        VideoBean videoBean = new VideoBean();
        videoBean.setItemType(1);
        videoAdapter.addData(videoBean);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkMyVideo();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The signed-in user's id is passed as both ids, so the profile fetched is the user's own.
        String userId = UserPreferenceUtil.getString("userId", "");
        // These two requests are independent, and their replies can arrive in either order.
        presenter.getUserInfo(userId, userId);
        presenter.getBeautyAuthStatus();
        // The asset is parsed off the UI thread; selectCity ignores taps until parsing has
        // finished.
        new Thread() {
            @Override
            public void run() {
                super.run();
                initJsonData();
            }
        }.start();
    }

    /**
     * Builds the incomplete-profile tip, whose highlighted part is red and can be tapped.
     */
    private void initTipsTextStyle() {
        SpannableString spannableString = new SpannableString("个人资料未完善，完善资料领取金币奖励~");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFF1E1E"));
        // Colours characters 14 to 17 (the end index 18 is exclusive), which are the four
        // characters just before the trailing tilde.
        spannableString.setSpan(foregroundColorSpan, 14, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping the highlighted span only shows a toast. updateDrawState replaces the default
        // link look with plain red text that has no underline.
        ClickableSpan claimClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ToastUtils.showToast("金币领取成功！");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                ds.setColor(Color.parseColor("#FFFF1E1E"));
            }
        };
        // The span covers the same range as the colour span above.
        spannableString.setSpan(claimClickSpan, 14, 18, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvTips.setText(spannableString);
        // LinkMovementMethod is what lets a ClickableSpan receive taps. The transparent highlight
        // colour hides the pressed background.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvTips.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @OnClick(R.id.signature_tv)
    public void startSignatureEditActivity() {
        // The current value is passed so the editor starts from it. The new value returns through
        // onActivityResult under CODE_TO_EDIT_SIGNATURE.
        Intent intent = new Intent(this, SignatureActivity.class);
        intent.putExtra("signature", signature);
        startActivityForResult(intent, CODE_TO_EDIT_SIGNATURE);
    }

    @OnClick(R.id.nickname_tv)
    public void startNickNameEditActivity() {
        // Same pattern as the signature editor; the result is handled under CODE_TO_EDIT_NICKNAME.
        Intent intent = new Intent(this, NicknameEditActivity.class);
        intent.putExtra("nickName", nickName);
        startActivityForResult(intent, CODE_TO_EDIT_NICKNAME);
    }

    @OnClick(R.id.city_tv)
    public void selectCity() {
        // Until the province file has been parsed whole, the tap does nothing.
        if (isJsonLoaded) {
            showPickerView();
        }
    }

    @OnClick(R.id.birthday_tv)
    public void selectBirthDay() {
        // Built on first open only, so the date range and the preset date are fixed from then on,
        // and later opens reuse the wheels' last position.
        if (timePickerView == null) {
            Calendar startDate = Calendar.getInstance();
            Calendar selectedDate = Calendar.getInstance();

            // With no server birthday the wheels open at 1 January 1990 (Calendar months start at
            // 0).
            if (birthdayMillis != 0) {
                selectedDate.setTimeInMillis(birthdayMillis);
            } else {
                selectedDate.set(1990, 0, 1);
            }

            Calendar endDate = Calendar.getInstance();
            // The selectable range runs from 1 January 1949 to 1 January 2001.
            startDate.set(1949, 0, 1);
            endDate.set(2001, 0, 1);


            timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // A new formatter is made on each pick. The picked date is stored both as text
                    // and as a constellation.
                    SimpleDateFormat sdf = new SimpleDateFormat(BIRTHDAY_TIME_FORMAT);
                    birthday = sdf.format(date);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    // Calendar.MONTH starts at 0, hence the +1. A pick of 15 March gives the
                    // arguments (3, 15).
                    constellation = TimeUtils.getConstellation(cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));
                    showBirthday();
                    // Both keys go in one request, so birthday and constellation are updated
                    // together.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("birthday", birthday);
                    params.put("constellation", constellation);
                    updateUserInfo(params);
                }
            })
                    .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                        @Override
                        public void onTimeSelectChanged(Date date) {
                        }
                    })
                    .isDialog(true)
                    .addOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    })
                    .setItemVisibleCount(9)
                    .setDividerColor(Color.TRANSPARENT)
                    .isAlphaGradient(true)
                    .setRangDate(startDate, endDate)
                    .setDate(selectedDate)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();

            // In dialog mode, the window is stretched to full width, pinned to the bottom, given
            // the slide animation and dimmed by 0.3.
            Dialog mDialog = timePickerView.getDialog();
            if (mDialog != null) {
                Window window = mDialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);

                // Zero side margins let the picker content fill the full-width window.
                FrameLayout.LayoutParams pvParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                pvParams.leftMargin = 0;
                pvParams.rightMargin = 0;
                timePickerView.getDialogContainerLayout().setLayoutParams(pvParams);

                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f);
                }

            }
            timePickerView.setTitleText("选择生日");

        }
        timePickerView.show();
    }


    /**
     * Separates the date from the constellation with an ideographic space, and shows the date
     * alone when there is no constellation.
     */
    private void showBirthday() {
        if (!TextUtils.isEmpty(constellation)) {
            tvBirthday.setText(birthday + "　" + constellation);
        } else {
            tvBirthday.setText(birthday);
        }
    }

    /**
     * Every profile edit on this screen reaches the presenter with a map holding only the changed
     * keys.
     */
    private void updateUserInfo(HashMap<String, String> params) {
        presenter.updateUserInfo(params);
    }

    @OnClick({R.id.flexbox_layout, R.id.hobby_tv})
    public void selectHobby() {
        // hobbyList may be null when the server sent none, in which case a null extra is passed.
        Intent intent = new Intent(this, HobbySelectActivity.class);
        intent.putExtra("hobbyList", (Serializable) hobbyList);
        startActivityForResult(intent, CODE_SELECT_HOBBY);
    }

    @OnClick(R.id.tv_all_photo)
    public void checkMyPhoto() {
        // The returned list replaces the photo grid's data under CODE_TO_PHOTO; the video list
        // below works the same way under CODE_TO_VIDEO.
        startActivityForResult(new Intent(this, PhotoListActivity.class), CODE_TO_PHOTO);
    }

    @OnClick(R.id.tv_all_video)
    public void checkMyVideo() {
        startActivityForResult(new Intent(this, VideoListActivity.class), CODE_TO_VIDEO);
    }

    private void showPickerView() {

        //条件选择器
        if (pvOptions == null) {
            // The picker reports indices into options1Items and options2Items, which is why those
            // two lists must line up by position.
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    nativeProvince = options1Items.size() > 0
                            ? options1Items.get(options1).getPickerViewText() : "";
                    nativeCity = options2Items.size() > 0
                            && options2Items.get(options1).size() > 0 ?
                            options2Items.get(options1).get(option2) : "";
                    tvCity.setText(nativeCity);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("nativeProvince", nativeProvince);
                    params.put("nativeCity", nativeCity);
                    updateUserInfo(params);
                }
            })
                    .setTitleText("设置城市")
                    .setDividerColor(Color.TRANSPARENT)
                    .build();
            // Two-level picker: the first wheel lists provinces and the second lists that
            // province's cities.
            pvOptions.setPicker(options1Items, options2Items);//二级选择器

            // Presets the wheels to the saved province and city. The labelled break leaves both
            // loops at the first match. The indices i and j match the picker lists because
            // initJsonData builds options2Items in the same province and city order.
            if (!TextUtils.isEmpty(nativeProvince) && !TextUtils.isEmpty(nativeCity)) {
                exit:
                for (int i = 0; i < options1Items.size(); i++) {
                    JsonBean jsonBean = options1Items.get(i);
                    if (nativeProvince.equals(jsonBean.getName())) {
                        for (int j = 0; j < jsonBean.getCityList().size(); j++) {
                            JsonBean.CityBean cityBean = jsonBean.getCityList().get(j);
                            if (nativeCity.equals(cityBean.getName())) {
                                pvOptions.setSelectOptions(i, j);
                                break exit;
                            }
                        }
                    }
                }
            }
        }
        pvOptions.show();
    }

    @OnClick(R.id.avatar_iv)
    public void selectAvatar(View view) {
        // isAvatarInAuth is set by showAvatar and by updateAvatarSuccess.
        if (isAvatarInAuth) {
            ToastUtils.showToast("头像已经提交，请耐心等待审核");
        } else {
            openSelectPhoto();
        }
    }

    private void openSelectPhoto() {
        // Picks one image, crops it to a 1:1 square and compresses it; only the compressed file
        // path is used.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .isCompress(true)
                .isCompressToSpecified(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The result list holds at most one item because maxSelectNum is 1.
                        avatarLocalPath = result.get(0).getCompressPath();
                        uploadAliOss(avatarLocalPath);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void uploadAliOss(String localPath) {
        // The loading indicator is hidden in both callbacks. On success the object key is turned
        // into a full URL with the OSS host and sent as "photo", and the view changes only once
        // the presenter calls updateAvatarSuccess.
        showLoading();
        ossUtil.ossUpload(localPath, new Callback() {
            @Override
            public void onSuccess(Object request, Object result, String objectKey) {
                hideLoading();
                //上传成功
                avatarUrl = AliOssUtil.appendAliOssHost(objectKey);
                HashMap<String, String> params = new HashMap<>();
                params.put("photo", avatarUrl);
                updateUserInfo(params);
            }

            @Override
            public void onFailure(Object request, ClientException clientException, ServiceException serviceException) {
                hideLoading();
                // 请求异常。
                ToastUtils.showToast("上传失败，请重试！");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped, and so are results without an Intent except the real-auth
        // one, which comes back without.
        if (resultCode != RESULT_OK || data == null && requestCode != CODE_TO_REAL_AUTH) {
            return;
        }
        // One map serves whichever case runs; each case clears it before filling it.
        HashMap<String, String> params = new HashMap<>();
        switch (requestCode) {
            case CODE_TO_EDIT_NICKNAME:
                nickName = data.getStringExtra("nickName");
                tvNickName.setText(nickName);
                params.clear();
                params.put("nickname", nickName);
                updateUserInfo(params);
                break;
            case CODE_TO_EDIT_SIGNATURE:
                signature = data.getStringExtra("signature");
                tvSignature.setText(signature);
                params.clear();
                params.put("signature", signature);
                updateUserInfo(params);
                break;
            case CODE_SELECT_HOBBY:
                // setHobby must run before the put, because it rebuilds hobbyIds from the new
                // list.
                hobbyList = (List<TagBean>) data.getSerializableExtra("hobbyList");
                setHobby(hobbyList);
                params.clear();
                params.put("hobbies", hobbyIds);
                updateUserInfo(params);
                break;
            case CODE_TO_PHOTO:
                // This local list hides the photoList field, which is left unchanged. The returned
                // list replaces the adapter's data wholesale.
                List<PhotoBean> photoList = (List<PhotoBean>) data.getSerializableExtra("list");
                photoAdapter.setNewData(photoList);
                break;
            case CODE_TO_VIDEO:
                List<VideoBean> videoList = (List<VideoBean>) data.getSerializableExtra("list");
                videoAdapter.setNewData(videoList);
                break;
            case CODE_TO_RECORD_VOICE:
                // A new recording goes to review, so it is shown in the in-review state until the
                // next profile load.
                voiceSignatureUrl = data.getStringExtra("url");
                voiceSignatureDuration = data.getIntExtra("duration", 0);
                showVoiceSignatureInVerify();
                break;
            case CODE_TO_REAL_AUTH:
                // The real-auth result carries no Intent, so only RESULT_OK is checked before the
                // certified label is shown.
                showAvatarRealAuth();
                break;
        }
    }

    /**
     * Joins the ids with commas; for example, ids 3, 7 and 9 give "3,7,9". An empty list gives ""
     * and empties the chip row. A null list leaves hobbyIds and the chips unchanged.
     */
    private void setHobby(List<TagBean> hobbyList) {
        if (hobbyList != null) {
            tvHobby.setText("编辑");
            hobbyIds = "";
            for (int i = 0; i < hobbyList.size(); i++) {
                TagBean tagBean = hobbyList.get(i);
                if (i == hobbyList.size() - 1) {
                    hobbyIds = hobbyIds + tagBean.getId();
                } else {
                    hobbyIds = hobbyIds + tagBean.getId() + ",";
                }
            }
            addTagList(hobbyList);
        }
    }


    /**
     * Reads an asset file line by line and joins the lines with no separators. On an IOException
     * the trace is printed and whatever was read so far is returned, which may be "".
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();

    }


    /**
     * Each array element is turned back into a JSON string and mapped to JsonBean by Gson. Any
     * exception stops the loop and returns the entries gathered so far, so unparsable text gives
     * an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        //头像
        showAvatar(userInfoBean);
        //声音签名
        showVoiceSignature(userInfoBean);
        //身高
        height = userInfoBean.getHeight();
        //体重、身高
        showHeightAndWeight(userInfoBean);

        //照片/视频
        showPhotoAndVideo(userInfoBean);

        // Nickname and signature are kept in fields so that their editors can open with the
        // current values.
        nickName = userInfoBean.getNickname();
        tvNickName.setText(nickName);
        signature = userInfoBean.getSignature();
        tvSignature.setText(signature);
        // "1" shows the male label and any other value, including null, shows the female label.
        tvSex.setText("1".equals(userInfoBean.getSex()) ? "男" : "女");
        constellation = userInfoBean.getConstellation();
        // The server sends the birthday as epoch milliseconds in a string. That value seeds the
        // picker, and the formatted text is shown with the constellation.
        if (!TextUtils.isEmpty(userInfoBean.getBirthday())) {
            birthdayMillis = Long.parseLong(userInfoBean.getBirthday());
            birthday = TimeUtils.getTime(birthdayMillis, BIRTHDAY_TIME_FORMAT);
            showBirthday();
        }

        // The province is kept only to preselect the picker; the city is also displayed.
        nativeProvince = userInfoBean.getNativeProvince();
        nativeCity = userInfoBean.getNativeCity();
        tvCity.setText(nativeCity);
        // Only a non-empty list rebuilds the hobby chips, so an empty one leaves the layout as it
        // was.
        hobbyList = userInfoBean.getHobbiesList();
        if (hobbyList != null && !hobbyList.isEmpty()) {
            setHobby(hobbyList);
        }
        // Each of these fields comes as a list whose first element is the current choice. That tag
        // is kept for dialog preselection, and its name is shown.
        if (userInfoBean.getIncomeV() != null && !userInfoBean.getIncomeV().isEmpty()) {
            incomeTag = userInfoBean.getIncomeV().get(0);
            tvIncome.setText(incomeTag.getName());
        }
        if (userInfoBean.getMaritalStatusV() != null && !userInfoBean.getMaritalStatusV().isEmpty()) {
            emotionStatusTag = userInfoBean.getMaritalStatusV().get(0);
            tvEmotionStatus.setText(emotionStatusTag.getName());
        }
        if (userInfoBean.getEducationV() != null && !userInfoBean.getEducationV().isEmpty()) {
            educationTag = userInfoBean.getEducationV().get(0);
            tvEducation.setText(educationTag.getName());
        }
        if (userInfoBean.getOccupationV() != null && !userInfoBean.getOccupationV().isEmpty()) {
            professionTag = userInfoBean.getOccupationV().get(0);
            tvProfession.setText(professionTag.getName());
        }
        if (userInfoBean.getHousingV() != null && !userInfoBean.getHousingV().isEmpty()) {
            houseTag = userInfoBean.getHousingV().get(0);
            tvHouse.setText(houseTag.getName());
        }
        // The id of the first online-mood tag is saved to preferences under "onlineMood"; nothing
        // on this screen reads it.
        if (userInfoBean.getOnlineMoodV() != null && !userInfoBean.getOnlineMoodV().isEmpty()) {
            UserPreferenceUtil.putString("onlineMood",
                    userInfoBean.getOnlineMoodV().get(0).getId());
        }
    }

    private void showHeightAndWeight(UserInfoBean data) {
        // An empty value or "0" counts as unset and leaves the view's text unchanged. The height
        // check reads the field that getUserInfoSuccess set just before this call.
        if (!TextUtils.isEmpty(height) && !"0".equals(height)) {
            tvHeight.setText(data.getHeight() + "cm");
        }
        weight = data.getWeight();
        if (!TextUtils.isEmpty(weight) && !"0".equals(weight)) {
            tvWeight.setText(data.getWeight() + "kg");
        }
    }

    /**
     * Inserts at size - 1, just before the trailing add item. With only that item present (size
     * 1), the server photos go in at index 0 and the add item moves to the end.
     */
    private void showPhotoAndVideo(UserInfoBean data) {
        //照片/视频
        photoAdapter.getData().addAll(photoAdapter.getData().size() - 1, //添加到列表倒数第二个位置
                data.getPhotoVOList());
        photoAdapter.notifyDataSetChanged();
        videoAdapter.getData().addAll(videoAdapter.getData().size() - 1, //添加到列表倒数第二个位置
                data.getVideoDetailVOList());
        videoAdapter.notifyDataSetChanged();
    }

    private void showAvatar(UserInfoBean data) {
        // A photo under review wins. Otherwise the approved photo is shown, the in-review label is
        // hidden and avatar picking is allowed again.
        UserInfoBean.VerifyVOBean verifyVOBean = data.getVerifyVO();
        if (verifyVOBean != null) {
            avatarUrl = verifyVOBean.getPhoto();
        }
        if (TextUtils.isEmpty(avatarUrl)) {
            tvAvatarInAuth.setVisibility(View.GONE);
            avatarUrl = data.getPhoto();
            isAvatarInAuth = false;
        } else {
            isAvatarInAuth = true;
            tvAvatarInAuth.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadAvatar(avatarUrl, ivAvatar);
    }

    /**
     * A recording under review takes precedence. Otherwise the approved one is shown, or the
     * record prompt when neither exists.
     */
    private void showVoiceSignature(UserInfoBean data) {
        UserInfoBean.VerifyVOBean verifyVOBean = data.getVerifyVO();
        // When the review entry has no recording, the URL and duration read from it are
        // overwritten with the approved values.
        if (verifyVOBean != null) {
            voiceSignatureUrl = verifyVOBean.getVoiceSignatureUrl();
            voiceSignatureDuration = verifyVOBean.getVoiceSignatureDuration();
            if (!TextUtils.isEmpty(voiceSignatureUrl)) {
                showVoiceSignatureInVerify();
            } else {
                voiceSignatureUrl = data.getVoiceSignature();
                voiceSignatureDuration = data.getVoiceSignatureDuration();
                if (!TextUtils.isEmpty(voiceSignatureUrl)) {
                    showVoiceSignatureVerifySuccess();
                } else {
                    showNoVoiceSignature();
                }
            }
        } else {
            voiceSignatureUrl = data.getVoiceSignature();
            voiceSignatureDuration = data.getVoiceSignatureDuration();
            if (TextUtils.isEmpty(voiceSignatureUrl)) {
                showNoVoiceSignature();
            } else {
                //审核通过
                showVoiceSignatureVerifySuccess();
            }
        }
    }

    /**
     * No recording: play is disabled, the bar is empty and the status text invites recording.
     */
    private void showNoVoiceSignature() {
        tvVoiceSignatureDuration.setText(getString(R.string.str_voice_duration, voiceSignatureDuration));
        pbVoiceSignature.setProgress(0);
        btnVoiceSignaturePlay.setEnabled(false);
        tvVoiceSignatureStatus.setEnabled(true);
        tvVoiceSignatureStatus.setText("去录制");
        tvVoiceSignatureStatus.setTextColor(Color.parseColor("#FFA669ED"));
    }

    /**
     * Under review: play is enabled with a full bar, and the status text is disabled so it cannot
     * start a new recording.
     */
    private void showVoiceSignatureInVerify() {
        tvVoiceSignatureDuration.setText(getString(R.string.str_voice_duration, voiceSignatureDuration));
        pbVoiceSignature.setProgress(pbVoiceSignature.getMax());
        btnVoiceSignaturePlay.setEnabled(true);
        tvVoiceSignatureStatus.setEnabled(false);
        tvVoiceSignatureStatus.setText("审核中");
        tvVoiceSignatureStatus.setTextColor(Color.parseColor("#FFEC6F84"));
    }

    /**
     * Approved: play is enabled and the status text offers to record again.
     */
    private void showVoiceSignatureVerifySuccess() {
        tvVoiceSignatureDuration.setText(getString(R.string.str_voice_duration, voiceSignatureDuration));
        pbVoiceSignature.setProgress(pbVoiceSignature.getMax());
        btnVoiceSignaturePlay.setEnabled(true);
        tvVoiceSignatureStatus.setEnabled(true);
        tvVoiceSignatureStatus.setText("重新录制");
        tvVoiceSignatureStatus.setTextColor(Color.parseColor("#FFA669ED"));
    }


    @Override
    public void getTagSuccess(List<TagBean> data) {
        // Maps the pending tagType to a dialog. An unknown value gives -1, which matches no case,
        // so nothing is shown.
        int type;
        switch (tagType) {
            case "occupation":
                type = 0;
                break;
            case "maritalStatus":
                type = 1;
                break;
            case "income":
                type = 2;
                break;
            case "education":
                type = 3;
                break;
            case "housing":
                type = 4;
                break;
            default:
                type = -1;
                break;
        }
        // The preselected position is worked out only when a dialog is first built; later opens
        // keep the dialog's own selection.
        int position = 0;
        switch (type) {
            case 0:
                if (professionSelectDialog == null) {
                    professionSelectDialog = new MySelectDialog(this);
                    professionSelectDialog.setTitle("职业");
                    position = getSelectPosition(data, professionTag);
                    professionSelectDialog.setData(data, position);
                    // A pick shows the tag's name and sends its id under the field's key. The
                    // other four dialogs follow this same pattern with their own keys.
                    professionSelectDialog.setCallback(new MySelectDialog.OnItemSelectCallback() {
                        @Override
                        public void onItemSelect(Object selectedData) {
                            if (selectedData instanceof TagBean) {
                                tvProfession.setText(((TagBean) selectedData).getName());
                                HashMap<String, String> params = new HashMap<>();
                                params.put("occupation", ((TagBean) selectedData).getId());
                                presenter.updateUserInfo(params);
                            }
                        }
                    });
                }
                // The isShowing check avoids opening a dialog that is already on screen.
                if (professionSelectDialog != null && !professionSelectDialog.isShowing()) {
                    professionSelectDialog.show();
                }
                break;
            case 1:
                if (emotionStatusSelectDialog == null) {
                    emotionStatusSelectDialog = new MySelectDialog(this);
                    emotionStatusSelectDialog.setTitle("情感状态");
                    position = getSelectPosition(data, emotionStatusTag);
                    emotionStatusSelectDialog.setData(data, position);
                    emotionStatusSelectDialog.setCallback(new MySelectDialog.OnItemSelectCallback() {
                        @Override
                        public void onItemSelect(Object selectedData) {
                            if (selectedData instanceof TagBean) {
                                tvEmotionStatus.setText(((TagBean) selectedData).getName());
                                HashMap<String, String> params = new HashMap<>();
                                params.put("maritalStatus", ((TagBean) selectedData).getId());
                                presenter.updateUserInfo(params);
                            }
                        }
                    });
                }
                if (emotionStatusSelectDialog != null && !emotionStatusSelectDialog.isShowing()) {
                    emotionStatusSelectDialog.show();
                }
                break;
            case 2:
                if (incomeSelectDialog == null) {
                    incomeSelectDialog = new MySelectDialog(this);
                    incomeSelectDialog.setTitle("年收入");
                    position = getSelectPosition(data, incomeTag);
                    incomeSelectDialog.setData(data, position);
                    incomeSelectDialog.setCallback(new MySelectDialog.OnItemSelectCallback() {
                        @Override
                        public void onItemSelect(Object selectedData) {
                            if (selectedData instanceof TagBean) {
                                tvIncome.setText(((TagBean) selectedData).getName());
                                HashMap<String, String> params = new HashMap<>();
                                params.put("income", ((TagBean) selectedData).getId());
                                presenter.updateUserInfo(params);
                            }
                        }
                    });
                }
                if (incomeSelectDialog != null && !incomeSelectDialog.isShowing()) {
                    incomeSelectDialog.show();
                }
                break;
            case 3:
                if (educationSelectDialog == null) {
                    educationSelectDialog = new MySelectDialog(this);
                    educationSelectDialog.setTitle("学历");
                    position = getSelectPosition(data, educationTag);
                    educationSelectDialog.setData(data, position);
                    educationSelectDialog.setCallback(new MySelectDialog.OnItemSelectCallback() {
                        @Override
                        public void onItemSelect(Object selectedData) {
                            if (selectedData instanceof TagBean) {
                                tvEducation.setText(((TagBean) selectedData).getName());
                                HashMap<String, String> params = new HashMap<>();
                                params.put("education", ((TagBean) selectedData).getId());
                                presenter.updateUserInfo(params);
                            }
                        }
                    });
                }
                if (educationSelectDialog != null && !educationSelectDialog.isShowing()) {
                    educationSelectDialog.show();
                }
                break;
            case 4:
                if (houseSelectDialog == null) {
                    houseSelectDialog = new MySelectDialog(this);
                    houseSelectDialog.setTitle("住房");
                    position = getSelectPosition(data, houseTag);
                    houseSelectDialog.setData(data, position);
                    houseSelectDialog.setCallback(new MySelectDialog.OnItemSelectCallback() {
                        @Override
                        public void onItemSelect(Object selectedData) {
                            if (selectedData instanceof TagBean) {
                                tvHouse.setText(((TagBean) selectedData).getName());
                                HashMap<String, String> params = new HashMap<>();
                                params.put("housing", ((TagBean) selectedData).getId());
                                presenter.updateUserInfo(params);
                            }
                        }
                    });
                }
                if (houseSelectDialog != null && !houseSelectDialog.isShowing()) {
                    houseSelectDialog.show();
                }
                break;
        }
    }

    /**
     * Finds the tag by id with a linear search. For example, ids 5, 8 and 12 with a tag id of 8
     * give 1. It returns 0 for a null or empty list, a null tag or no match, which preselects the
     * first row.
     */
    private int getSelectPosition(List<TagBean> data, TagBean tag) {
        int position = 0;
        if (data == null || data.isEmpty() || tag == null) {
            return 0;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId().equals(tag.getId())) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public void showBeautyAuthStatus(BeautyAuthStatusBean beautyAuthStatusBean) {
        // The tip shows only while the server reports the personal info as incomplete.
        tvTips.setVisibility(beautyAuthStatusBean.isPersonalInfo() ? View.GONE : View.VISIBLE);
        if (beautyAuthStatusBean.isAuthenticate()) {
            showAvatarRealAuth();
        } else {
            // When the photo is not authenticated, the label stays enabled with the not-certified
            // text.
            tvAvatarStatus.setVisibility(View.VISIBLE);
            tvAvatarStatus.setText("照片未认证>");
            tvAvatarStatus.setEnabled(true);
        }
    }

    @Override
    public void updateAvatarSuccess() {
        // The presenter calls this after an update succeeds. The avatar is shown from the uploaded
        // URL, and further picks are blocked while it is reviewed.
        tvAvatarInAuth.setVisibility(View.VISIBLE);
        isAvatarInAuth = true;
        GlideUtils.loadAvatar(avatarUrl, ivAvatar);
    }

    /**
     * The disabled label shows the certified text; this runs from the auth status reply or after
     * real-picture auth returns OK.
     */
    private void showAvatarRealAuth() {
        tvAvatarStatus.setVisibility(View.VISIBLE);
        tvAvatarStatus.setText("照片已认证");
        tvAvatarStatus.setEnabled(false);
    }

    private void initJsonData() {//解析数据
        // Reads and parses the asset on the background thread started in initData.
        String JsonData = getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        //添加省份数据
        options1Items = jsonBean;


        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // The area lists are built for each city, but only the city names reach the picker.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            // True only once the last province is in, and false when no province was parsed, for
            // example when the file is empty or unreadable.
            isJsonLoaded = i == jsonBean.size() - 1;
        }
    }

    /**
     * Rebuilds every chip on each call. Each chip gets a rounded background of 11dp whose colour
     * is the tag's hex string with "#" added, so "FF6A8B" becomes "#FF6A8B". Chips are spaced 6dp
     * apart on the left.
     */
    private void addTagList(List<TagBean> tagBeanList) {
        //添加子类型列表
        flexboxLayout.setVisibility(View.VISIBLE);
        flexboxLayout.removeAllViews();
        for (TagBean tag : tagBeanList) {
            TextView tvTag = (TextView) getLayoutInflater().inflate(R.layout.layout_tag_item_01, null);
            tvTag.setText(tag.getName());
            // The chips are disabled and cannot take focus, so they only display the tags.
            tvTag.setEnabled(false);
            tvTag.setFocusableInTouchMode(false);
            tvTag.setFocusable(false);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(DpPxConversion.dp2px(PersonalInfoActivity.this, 11));
            gradientDrawable.setColor(Color.parseColor("#" + tag.getColor()));
            tvTag.setBackground(gradientDrawable);
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(DpPxConversion.dp2px(PersonalInfoActivity.this, 6),
                    0, 0, 0);
            flexboxLayout.addView(tvTag, lp);
        }
    }

    @Override
    public void applyInfoAuthSuccess() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void onDestroy() {
        // Cancels pending uploads, stops playback and the progress timer, and deletes the picture
        // selector's cache files before the activity is torn down.
        if (ossUtil != null) {
            ossUtil.cancelAllTask();
        }
        if (audioUtil != null) {
            audioUtil.playEndOrFail();
        }
        cancelTimer();
        PictureFileUtils.deleteAllCacheDirFile(this);
        super.onDestroy();
    }

    @OnClick(R.id.height_tv)
    public void setHeight() {
        // Offers 150 to 200 cm, 51 rows, where row j stands for 150 + j. A saved height of "170"
        // preselects row 20.
        if (heightSelectDialog == null) {
            heightSelectDialog = new MySelectDialog(this);
            heightSelectDialog.setTitle("身高");
            List<String> heightList = new ArrayList<>();
            int position = 0;
            for (int i = 150, j = 0; i <= 200; i++, j++) {
                if (String.valueOf(i).equals(height)) {
                    position = j;
                }
                heightList.add(i + "cm");
            }
            heightSelectDialog.setData(heightList, position);
            heightSelectDialog.setCallback(new MySelectDialog.OnItemSelectCallback() {
                @Override
                public void onItemSelect(Object selectedData) {
                    tvHeight.setText(selectedData.toString());
                    height = String.valueOf(selectedData);
                    HashMap<String, String> params = new HashMap<>();
                    // Drops the two-letter unit before sending, so "175cm" is sent as "175".
                    params.put("height", height.substring(0,height.length() - 2));
                    updateUserInfo(params);
                }
            });
        }
        heightSelectDialog.show();
    }

    @OnClick(R.id.weight_tv)
    public void setWeight() {
        if (weightSelectDialog == null) {
            weightSelectDialog = new MySelectDialog(this);
            weightSelectDialog.setTitle("体重");
            List<String> weightList = new ArrayList<>();
            int position = 0;
            // Offers 40 to 100 kg, 61 rows, where row j stands for 40 + j. A saved weight of "65"
            // preselects row 25.
            for (int i = 40, j = 0; i <= 100; i++, j++) {
                if (String.valueOf(i).equals(weight)) {
                    position = j;
                }
                weightList.add(i + "kg");
            }
            weightSelectDialog.setData(weightList, position);
            weightSelectDialog.setCallback(new MySelectDialog.OnItemSelectCallback() {
                @Override
                public void onItemSelect(Object selectedData) {
                    tvWeight.setText(selectedData.toString());
                    weight = String.valueOf(selectedData);
                    HashMap<String, String> params = new HashMap<>();
                    // As with height, the unit is cut off, so "65kg" is sent as "65".
                    params.put("weight", weight.substring(0,weight.length() - 2));
                    updateUserInfo(params);
                }
            });
        }
        weightSelectDialog.show();
    }

    @OnClick(R.id.emotion_status_layout)
    public void selectEmotionStatus() {
        // The first tap fetches the tag list and getTagSuccess builds and shows the dialog; later
        // taps show the dialog directly. The handlers below for education, housing, occupation and
        // income work the same way.
        if (emotionStatusSelectDialog == null) {
            tagType = "maritalStatus";
            presenter.getTagList(tagType);
        } else {
            emotionStatusSelectDialog.show();
        }
    }

    @OnClick(R.id.education_layout)
    public void selectEducation() {
        if (educationSelectDialog == null) {
            tagType = "education";
            presenter.getTagList(tagType);
        } else {
            educationSelectDialog.show();
        }
    }

    @OnClick(R.id.housing_layout)
    public void selectHouse() {
        if (houseSelectDialog == null) {
            tagType = "housing";
            presenter.getTagList(tagType);
        } else {
            houseSelectDialog.show();
        }
    }

    @OnClick(R.id.profession_tv)
    public void selectProfession() {
        if (professionSelectDialog == null) {
            tagType = "occupation";
            presenter.getTagList(tagType);
        } else {
            professionSelectDialog.show();
        }
    }

    @OnClick(R.id.income_layout)
    public void selectIncome() {
        if (incomeSelectDialog == null) {
            tagType = "income";
            presenter.getTagList(tagType);
        } else {
            incomeSelectDialog.show();
        }
    }

    @OnClick(R.id.voice_signature_status_tv)
    public void recordVoiceSignature() {
        Intent intent = new Intent(this, VoiceRecordActivity.class);
        // The extra marks this recording as a voice signature; the URL and duration come back
        // under CODE_TO_RECORD_VOICE.
        intent.putExtra("voiceSignature", true);
        startActivityForResult(intent, CODE_TO_RECORD_VOICE);
    }

    @OnClick(R.id.voice_signature_play_btn)
    public void playVoiceSignature() {
        switch (playStatus) {
            case STATUS_INIT:
                startPlay();
                break;
            case STATUS_PLAY:
                pausePlay();
                break;
            case STATUS_PAUSE:
                continuePlay();
                break;
        }
    }

    @OnClick(R.id.tv_real_pic_verify)
    public void realPicVerify() {
        // Its result, an OK without any Intent, switches the avatar label to certified.
        startActivityForResult(new Intent(this, RealPictureAuthActivity.class), CODE_TO_REAL_AUTH);
    }


    /**
     * The status changes to PLAY at once, but the timer starts only in onPrepared, so the bar does
     * not move while the audio loads. On completion the state returns to INIT and the bar is left
     * full.
     */
    private void startPlay() {
        playStatus = STATUS_PLAY;
        playTime = 0;
        audioUtil.play(voiceSignatureUrl, new AudioUtil.PlayCallBack() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playStatus = STATUS_INIT;
                cancelTimer();
                pbVoiceSignature.setProgress(pbVoiceSignature.getMax());
                btnVoiceSignaturePlay.setBackgroundResource(R.drawable.voice_signature_play_btn);
            }

            @Override
            public void onPrepared(MediaPlayer mp) {
                btnVoiceSignaturePlay.setBackgroundResource(R.mipmap.voice_signature_pause);
                startPlayTimer();
            }
        });

    }

    /**
     * A cancelled Timer cannot be scheduled again, which is why startPlayTimer always creates a
     * new one.
     */
    private void cancelTimer() {
        if (playTimer != null) {
            playTimer.cancel();
        }
    }

    /**
     * playTime is not reset, so the bar carries on from where pausePlay stopped it.
     */
    private void continuePlay() {
        playStatus = STATUS_PLAY;
        startPlayTimer();
        audioUtil.resume();
        btnVoiceSignaturePlay.setBackgroundResource(R.mipmap.voice_signature_pause);
    }

    /**
     * The timer is stopped before the audio is paused, and playTime keeps its value for
     * continuePlay.
     */
    private void pausePlay() {
        playStatus = STATUS_PAUSE;
        btnVoiceSignaturePlay.setBackgroundResource(R.drawable.voice_signature_play_btn);
        cancelTimer();
        audioUtil.pause();
    }

    private void startPlayTimer() {
        playTimer = new Timer();
        // With a duration of 0 nothing is scheduled, which also keeps the formula below from
        // dividing by zero.
        if (voiceSignatureDuration != 0) {
            // progress in percent: elapsed ms against the duration in seconds
            playTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    playTime += 100;
                    // For a 10-second recording, 25 ticks bring playTime to 2500, and 2500 * 100 /
                    // 10000 gives a progress of 25.
                    pbVoiceSignature.setProgress(playTime * 100 / (voiceSignatureDuration * 1000));
                }
            }, 100, 100);
        }
    }
}
