/*
 * Shows a member's profile screen and lets the viewer act on it. On start it reads the viewer id
 * from preferences and the target id from the intent. It then asks UserInfoPresenter for the
 * profile, ratings and received gifts, and asks a separately attached ChatPresenter for blacklist
 * status and the gift catalogue. Each answer arrives through a View callback that fills the
 * matching views or builds a dialog. Fields such as infoBean, hasAddBlacklist, currentGift and
 * reportItemList carry state between those callbacks and the click handlers, so gifting and chat
 * do nothing until their data has arrived. Scrolling fades in a title bar, a banner pages through
 * the avatar and photos, and a three-state switch drives voice-signature playback.
 */
package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.belvira.cn.R;
import com.belvira.cn.adapter.GiftReceivedAdapter;
import com.belvira.cn.adapter.UserInfoPhotoBannerAdapter;
import com.belvira.cn.adapter.UserInfoVideoAdapter;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.AddFavoriteEvent;
import com.belvira.cn.bean.AnchorEvaluateBean;
import com.belvira.cn.bean.BlacklistStatusBean;
import com.belvira.cn.bean.GiftBean;
import com.belvira.cn.bean.GiftReceivedBean;
import com.belvira.cn.bean.GiftSendResultBean;
import com.belvira.cn.bean.OnlineAnchorRecommendBean;
import com.belvira.cn.bean.PersonalInfoBean;
import com.belvira.cn.bean.PhotoBean;
import com.belvira.cn.bean.ShareVo;
import com.belvira.cn.bean.TagBean;
import com.belvira.cn.bean.TopicBean;
import com.belvira.cn.bean.VideoBean;
import com.belvira.cn.bean.VideoCallBean;
import com.belvira.cn.contract.ChatContract;
import com.belvira.cn.contract.UserInfoContract;
import com.belvira.cn.presenter.ChatPresenter;
import com.belvira.cn.presenter.UserInfoPresenter;
import com.belvira.cn.util.AudioUtil;
import com.belvira.cn.util.DpPxConversion;
import com.belvira.cn.util.HorizontalItemDecoration;
import com.belvira.cn.util.LogUtil;
import com.belvira.cn.util.PermissionUtils;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.GiftsDialog;
import com.belvira.cn.view.MoreDialog;
import com.belvira.cn.view.OnlineAnchorRecommendDialog;
import com.belvira.cn.view.ReportDialog;
import com.belvira.cn.view.ShareDialog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the view for two presenters: its own UserInfoPresenter from the base class, and a
 * ChatPresenter it creates and attaches itself, which it must detach in onDestroy.
 */
public class UserInfoActivity extends BaseMVPActivity<UserInfoPresenter> implements UserInfoContract.View, ChatContract.View {

    @BindView(R.id.photo_banner)
    Banner photoBanner;
    @BindView(R.id.add_attention_iv)
    ImageView ivAddAttention;
    @BindView(R.id.voice_signature_layout)
    RelativeLayout voiceSignatureLayout;
    @BindView(R.id.back_iv)
    ImageView ivBack;
    @BindView(R.id.more_iv)
    ImageView ivMore;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.age_and_city_tv)
    TextView tvAgeAndCity;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.photo_page_num_tv)
    TextView tvPhotoPageNum;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.gift_layout)
    RelativeLayout giftLayout;
    @BindView(R.id.svg_iv)
    SVGAImageView svgaImageView;
    @BindView(R.id.video_layout)
    LinearLayout videoLayout;
    @BindView(R.id.hobby_layout)
    LinearLayout hobbyLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout llBottom;
    @BindView(R.id.voice_signature_play_iv)
    ImageView ivVoiceSignature;
    @BindView(R.id.voice_signature_duration_tv)
    TextView tvVoiceSignatureDuration;
    @BindView(R.id.tv_online_status)
    TextView tvOnlineStatus;
    @BindView(R.id.height_tv)
    TextView tvHeight;
    @BindView(R.id.signature_tv)
    TextView tvSignature;
    @BindView(R.id.marital_status_tv)
    TextView tvMaritalStatus;
    @BindView(R.id.education_tv)
    TextView tvEducation;
    @BindView(R.id.income_tv)
    TextView tvIncome;
    @BindView(R.id.house_tv)
    TextView tvHouse;
    @BindView(R.id.video_rv)
    RecyclerView rvVideo;
    @BindView(R.id.gift_rv)
    RecyclerView rvGiftReceived;
    @BindView(R.id.hobby_flexbox_layout)
    FlexboxLayout flHobby;

    /**
     * Intent extra key; startUserInfoActivity writes it as an int and getBundleData reads it back
     * as an int before turning it into text.
     */
    private static final String TARGET_ID = "targetId";

    /**
     * Full opacity for a drawable alpha, used as the ceiling of the title-bar fade.
     */
    private static final int MAX_ALPHA = 255;

    private String mUserId;
    /**
     * Decimal text of the int extra, for example 1024 becomes "1024", so it can be compared with
     * the string user id and parsed back in greet.
     */
    private String targetId;
    /**
     * Null until showUserInfo runs; openMore and startMessageChatActivity check it, while the
     * later callbacks that read it rely on the profile having arrived first.
     */
    private PersonalInfoBean infoBean;
    private UserInfoPhotoBannerAdapter bannerAdapter;
    private GiftsDialog giftsDialog;
    private ChatPresenter chatPresenter;
    private MoreDialog moreDialog;
    /**
     * Set by the blacklist status callback and flipped by the add and remove callbacks, then
     * copied into the More dialog each time it opens.
     */
    private boolean hasAddBlacklist;
    /**
     * Remembered when a gift is tapped so sendGiftSuccess knows which effect animation to play.
     */
    private GiftBean currentGift;
    private List<GiftBean> giftList;
    /**
     * Null until the report items are fetched once; after that it is reused, so later report taps
     * skip the request.
     */
    private List<TagBean> reportItemList;
    private ReportDialog reportDialog;
    private UserInfoVideoAdapter userInfoVideoAdapter;
    private GiftReceivedAdapter giftReceivedAdapter;
    private PermissionUtils permissionUtils;

    /**
     * Page number passed to the rating request; it stays at 1 because nothing here changes it.
     */
    private int pageIndex = 1;
    private String voiceSignatureUrl;
    private int voiceSignatureDuration;
    /**
     * Starts as an empty list so the banner page counter has a size to read before the profile
     * arrives.
     */
    private List<PhotoBean> photoBeanList = new ArrayList<>();

    private AudioUtil audioUtil;
    private static final int STATUS_INIT = 0;
    private static final int STATUS_PLAY = 1;
    private static final int STATUS_PAUSE = 2;
    /**
     * Voice playback state: STATUS_INIT means nothing is loaded, STATUS_PLAY is sounding and
     * STATUS_PAUSE is held; playVoiceSignature branches on it.
     */
    private int playStatus = STATUS_INIT;

    private ShareDialog shareDialog;
    private ShareVo shareVo;

    private SVGAParser svgaParser;

    private OnlineAnchorRecommendDialog recommendAnchorDialog;

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_info;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        mUserId = UserPreferenceUtil.getString("userId", "");
        // A missing extra yields 0, so targetId becomes "0".
        targetId = String.valueOf(getIntent().getIntExtra(TARGET_ID, 0));
    }

    @Override
    protected void initView() {
        initLayout();
        // More and the bottom action bar stay hidden on one's own profile; they appear only when
        // the stored user id differs from the target.
        if (!mUserId.equals(targetId)) {
            ivMore.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        }
        initVideoRecyclerView();
        initGiftRecyclerView();
        setTitleLayout();
        // Created here rather than on first play, so onDestroy can always end playback through it.
        audioUtil = new AudioUtil();

    }

    private void initLayout() {
        // The spacer view takes the real status bar height, so content under a translucent status
        // bar starts below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        layoutParams.height = BarUtils.getStatusBarHeight();

        initPhotoBanner();

        RelativeLayout.LayoutParams voiceSignatureLayoutParams = (RelativeLayout.LayoutParams) voiceSignatureLayout.getLayoutParams();
        // Centres the 40dp voice button vertically on the square banner; for example, with a
        // 1080px screen and 40dp = 120px, the top margin is (1080 - 120) / 2 = 480px.
        voiceSignatureLayoutParams.topMargin = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40)) / 2;

        RelativeLayout.LayoutParams attentionLayoutParams = (RelativeLayout.LayoutParams) ivAddAttention.getLayoutParams();
        // Places the follow button so it overlaps the bottom edge of the square banner: 1080 - 90
        // = 990px when 30dp is 90px.
        attentionLayoutParams.topMargin = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30);
    }

    private void initGiftRecyclerView() {
        // Four columns share the width left after 80dp of padding; for example, (1080 - 240) / 4 =
        // 210px per item.
        int itemWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(80)) / 4;
        giftReceivedAdapter = new GiftReceivedAdapter(itemWidth);
        rvGiftReceived.setLayoutManager(new GridLayoutManager(this, 4));
        rvGiftReceived.setAdapter(giftReceivedAdapter);
    }

    private void initVideoRecyclerView() {
        userInfoVideoAdapter = new UserInfoVideoAdapter(this);
        rvVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvVideo.addItemDecoration(new HorizontalItemDecoration(ConvertUtils.dp2px(5)));
        rvVideo.setAdapter(userInfoVideoAdapter);
        userInfoVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hands the whole loaded video list and the tapped index to the player, so the
                // user can page on from there.
                VideoPlayActivity.startActivity(UserInfoActivity.this, (ArrayList<VideoBean>) userInfoVideoAdapter.getData(), position);
            }
        });
    }

    private void setTitleLayout() {
        // mutate gives this view its own copy of the background, so changing its alpha does not
        // fade other views that share the same drawable.
        titleLayout.getBackground().mutate().setAlpha(0);
        // The scroll listener exists only from API 23; below that the title bar stays fully
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    LogUtil.error("scrollY: " + scrollY);
                    // title bar fades in over the first 100dp of scrolling
                    int alpha = scrollY * MAX_ALPHA / ConvertUtils.dp2px(100);
                    // Clamps to 0..255, since scrollY can exceed 100dp or briefly go negative
                    // during overscroll.
                    if (alpha > MAX_ALPHA) {
                        alpha = MAX_ALPHA;
                    } else if (alpha < 0) {
                        alpha = 0;
                    }
                    titleLayout.getBackground().mutate().setAlpha(alpha);

                    int centerColor = 127;
                    // Past half opacity the bar is light enough that the title shows and the back
                    // and more icons are tinted black; at or below it the tint is cleared and the
                    // title hidden. For example, scrollY 150px with 100dp = 300px gives alpha 127,
                    // which keeps the title hidden.
                    if (alpha > centerColor) {
                        tvTitle.setVisibility(View.VISIBLE);
                        ivBack.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
                        ivMore.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
                    } else {
                        tvTitle.setVisibility(View.GONE);
                        ivBack.setImageTintList(null);
                        ivMore.setImageTintList(null);
                    }
                }
            });
        }
    }

    private void initPhotoBanner() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) photoBanner.getLayoutParams();
        // Width equals height, so the photo banner is a square as wide as the screen.
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = ScreenUtils.getScreenWidth();
        photoBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Banner positions start at 0, so the first page reads "1/N", where N includes the
                // avatar page.
                tvPhotoPageNum.setText((position + 1) + "/" + photoBeanList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Created before any request is sent, so it exists by the time a gift-success callback
        // needs it.
        svgaParser = new SVGAParser(this);
        // Must run before the two chatPresenter calls below, which would otherwise hit a null
        // presenter.
        initChatPresenter();
        presenter.getUserInfo(mUserId, targetId);
        presenter.getEvaluateList(targetId, pageIndex, 1);
        presenter.getReceivedGiftList(targetId, 1);
        chatPresenter.hasAddBlacklist(targetId, mUserId);
        chatPresenter.getGiftList();
    }

    private void initChatPresenter() {
        chatPresenter = new ChatPresenter();
        chatPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (chatPresenter != null) {
            // This presenter was attached by hand in initChatPresenter, so it is detached here
            // rather than by the base class.
            chatPresenter.detachView();
        }
        if (audioUtil != null) {
            // Ends voice-signature playback through the audio helper when the screen is destroyed.
            audioUtil.playEndOrFail();
        }
    }

    public static void startUserInfoActivity(Context context, int targetId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(TARGET_ID, targetId);
        context.startActivity(intent);
    }

    @OnClick(R.id.more_iv)
    public void openMore() {
        // The dialog and its listener are built once; the listener reads fields at click time, so
        // it always uses the current ids and cached report list.
        if (moreDialog == null) {
            moreDialog = new MoreDialog(this);
            moreDialog.setShowShare(true);
            moreDialog.setOnClickListener(new MoreDialog.OnClickListener() {
                @Override
                public void addToBlacklist() {
                    chatPresenter.addToBlacklist(mUserId, targetId);
                }

                @Override
                public void removeFromBlacklist() {
                    chatPresenter.removeFromBlacklist(targetId);
                }

                @Override
                public void report() {
                    // The first report tap only fetches the items; showReportItemList then caches
                    // them and opens the dialog.
                    if (reportItemList == null) {
                        presenter.getReportItemList();
                    } else {
                        showReportDialog();
                    }
                }

                @Override
                public void share() {
                    showShareDialog();
                }

                @Override
                public void addAttention(boolean add) {
                    presenter.addAttention(targetId, add ? 1 : 0);
                }
            });
        }
        // Follow and blacklist state are pushed in on every open because both can change while the
        // dialog is hidden; with no profile loaded yet, it shows as not followed.
        boolean isAttention = false;
        if (infoBean != null) {
            if (1 == infoBean.getIsFavorite()) {
                isAttention = true;
            }
        }
        moreDialog.setAttentionStatus(isAttention);
        moreDialog.setBlacklistStatus(hasAddBlacklist);
        moreDialog.show();
    }

    @OnClick(R.id.gift_layout)
    public void sendGift() {
        // The gift dialog exists only after showGiftList has run, so a tap before then does
        // nothing.
        if (giftsDialog != null) {
            giftsDialog.show();
        }
    }

    @OnClick(R.id.check_gift_tv)
    public void checkGiftReceived() {
        GiftReceivedRecordActivity.checkReceivedGiftRecord(this, targetId);
    }

    @Override
    public void showUserInfo(PersonalInfoBean infoBean) {
        this.infoBean = infoBean;
        showOnlineStatus();
        shareVo = infoBean.getPromotionShareVO();
        // a dialog built before this answer holds the earlier shareVo, so the next share builds it again
        shareDialog = null;
        tvNickName.setText(infoBean.getNickname());
        // The verified badge is added only when the authenticate flag is the string "1"; otherwise
        // the nickname has no leading drawable.
        if ("1".equals(infoBean.getAuthenticate())) {
            Drawable drawable = getDrawable(R.mipmap.ic_real_certification);
            tvNickName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        tvTitle.setText(infoBean.getNickname());
        tvId.setText(getString(R.string.str_id_number, infoBean.getId()));

        showAgeAndCity();

        // A height of 0 leaves the height text as laid out instead of showing "0cm".
        if (infoBean.getHeight() != 0) {
            tvHeight.setText(infoBean.getHeight() + "cm");
        }

        // The follow button is hidden when the viewer already follows this member or is looking at
        // their own profile.
        if (1 == infoBean.getIsFavorite() || targetId.equals(mUserId)) {
            ivAddAttention.setVisibility(View.GONE);
        } else {
            ivAddAttention.setVisibility(View.VISIBLE);
        }
        showIntroduce();
        showSignature();
        showHobby();
        showPhoto();
        showVideo();
        showVoiceSignature();
    }

    private void showOnlineStatus() {
        Drawable onlineDrawable = getDrawable(R.drawable.circle_online);
        // Status 0 shows the last-online description, if any. Any other status shows the first
        // online-mood tag, drawn as a 6dp circle in the tag's colour, or the default online dot
        // when the tag has no colour.
        if (infoBean.getStatus() == 0) {
            if (!TextUtils.isEmpty(infoBean.getLastOnLineTimeDesc())) {
                tvOnlineStatus.setVisibility(View.VISIBLE);
                tvOnlineStatus.setText(infoBean.getLastOnLineTimeDesc());
                tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(onlineDrawable, null, null, null);
            }
        } else {
            List<TagBean> onlineMoodV = infoBean.getOnlineMoodV();
            if (onlineMoodV != null && !onlineMoodV.isEmpty()) {
                TagBean tagBean = onlineMoodV.get(0);
                tvOnlineStatus.setText(tagBean.getName());
                tvOnlineStatus.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(tagBean.getColor())) {
                    GradientDrawable circleDrawable = new GradientDrawable();
                    circleDrawable.setShape(GradientDrawable.OVAL);
                    circleDrawable.setSize(ConvertUtils.dp2px(6), ConvertUtils.dp2px(6));
                    // The colour arrives without a leading hash, so "FF5A5A" becomes "#FF5A5A"
                    // before parsing.
                    circleDrawable.setColor(Color.parseColor("#" + tagBean.getColor()));
                    tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(circleDrawable, null, null, null);
                } else {
                    tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(onlineDrawable, null, null, null);
                }
            }
        }
    }

    private void showAgeAndCity() {
        // An age of 0 is shown as 20, and an empty city falls back to a placeholder string.
        int age = infoBean.getAge() == 0 ? 20 : infoBean.getAge();
        String city = TextUtils.isEmpty(infoBean.getCity()) ? getString(R.string.str_city_empty) : infoBean.getCity();
        tvAgeAndCity.setText(getString(R.string.str_age_and_city, age, city));
        // Sex "2" gets the female icon; every other value, including null, gets the male icon.
        if ("2".equals(infoBean.getSex())) {
            Drawable drawable = getDrawable(R.mipmap.info_female);
            tvAgeAndCity.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = getDrawable(R.mipmap.info_male);
            tvAgeAndCity.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    private void showVoiceSignature() {
        // The URL and duration are stored in fields because startPlay reads the URL later, when
        // the play button is tapped.
        voiceSignatureUrl = infoBean.getVoiceSignature();
        voiceSignatureDuration = infoBean.getVoiceSignatureDuration();
        if (!TextUtils.isEmpty(voiceSignatureUrl)) {
            voiceSignatureLayout.setVisibility(View.VISIBLE);
            // The duration is followed by a double-prime mark, so 12 shows as 12″.
            tvVoiceSignatureDuration.setText(voiceSignatureDuration + "\u2033");
        }
    }

    private void showIntroduce() {
        // Each of these four lists shows only its first tag's name; a null or empty list leaves
        // the text view unchanged.
        List<TagBean> maritalStatus = infoBean.getMaritalStatusV();
        if (maritalStatus != null && !maritalStatus.isEmpty()) {
            tvMaritalStatus.setText(maritalStatus.get(0).getName());
        }
        List<TagBean> education = infoBean.getEducationV();
        if (education != null && !education.isEmpty()) {
            tvEducation.setText(education.get(0).getName());
        }
        List<TagBean> income = infoBean.getIncomeV();
        if (income != null && !income.isEmpty()) {
            tvIncome.setText(income.get(0).getName());
        }
        List<TagBean> housingV = infoBean.getHousingV();
        if (housingV != null && !housingV.isEmpty()) {
            tvHouse.setText(housingV.get(0).getName());
        }
    }

    private void showHobby() {
        List<TagBean> hobbiesList = infoBean.getHobbiesList();
        if (hobbiesList != null && !hobbiesList.isEmpty()) {
            hobbyLayout.setVisibility(View.VISIBLE);
            addTagList(hobbiesList);
        }
    }

    private void showPhoto() {
        // Uses the list returned by the profile, or a new empty one when it is null.
        photoBeanList = infoBean.getPhotoVOList();
        if (photoBeanList == null) {
            photoBeanList = new ArrayList<>();
        }
        // the avatar is shown as the first banner page
        PhotoBean firstPhotoBean = new PhotoBean();
        firstPhotoBean.setPhotoPath(infoBean.getPhoto());
        // Inserting at index 0 shifts the returned photos one place to the right, so with three
        // photos the banner shows four pages and the counter starts at "1/4".
        photoBeanList.add(0, firstPhotoBean);
        if (photoBeanList != null && !photoBeanList.isEmpty()) {
            bannerAdapter = new UserInfoPhotoBannerAdapter(this, photoBeanList);
            photoBanner.setAdapter(bannerAdapter);
            tvPhotoPageNum.setVisibility(View.VISIBLE);
            tvPhotoPageNum.setText("1/" + photoBeanList.size());
            bannerAdapter.notifyDataSetChanged();
            photoBanner.start();
        }
    }

    private void showVideo() {
        List<VideoBean> videoVOList = infoBean.getVideoDetailVOList();
        if (videoVOList != null && !videoVOList.isEmpty()) {
            videoLayout.setVisibility(View.VISIBLE);
            // The video adapter gets the list only when it is non-empty; otherwise the video
            // section stays hidden.
            userInfoVideoAdapter.setNewData(infoBean.getVideoDetailVOList());
        }
    }


    private void showSignature() {
        if (!TextUtils.isEmpty(infoBean.getSignature())) {
            tvSignature.setText(infoBean.getSignature());
        } else {
            tvSignature.setText(R.string.str_signature_empty);
        }

    }

    private void addTagList(List<TagBean> tagList) {
        for (TagBean tagBean : tagList) {
            // Each hobby becomes its own inflated text view with a 10dp right and bottom gap, so
            // the flexbox wraps the tags into rows.
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.layout_user_info_hobby_tag_item, null);
            textView.setText(tagBean.getName());
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = DpPxConversion.dp2px(this, 10);
            layoutParams.setMargins(0, 0, margin, margin);
            flHobby.addView(textView, layoutParams);
        }
    }

    @Override
    public void showAnchorEvaluateList(List<AnchorEvaluateBean> evaluateList) {
        Collections.reverse(evaluateList);
    }

    @Override
    public void showGiftList(List<GiftBean> giftList) {
        this.giftList = giftList;
        // Built each time the catalogue arrives; the click listener reads the same list it was
        // given, so positions match the dialog's items.
        giftsDialog = new GiftsDialog(UserInfoActivity.this, giftList, false);
        giftsDialog.setOnGiftClickListener(new GiftsDialog.OnGiftClickListener() {
            @Override
            public void sendGift(int position) {
                // Stored before the request, because the success callback has no other way to know
                // which gift's effect to play.
                currentGift = giftList.get(position);
                chatPresenter.sendGift(mUserId, targetId, currentGift.getId());
            }

            @Override
            public void onChargeTvClick() {
                Intent intent = new Intent(UserInfoActivity.this, MyCoinActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void sendGiftSuccess(GiftSendResultBean giftSendResultBean) {
        // Re-requests the received-gift list so the newly sent gift appears in the grid.
        presenter.getReceivedGiftList(targetId, 1);
        String giftUrl = currentGift.getEffects();
        try {
            // Decoding is asynchronous, and the result reaches the callBack field; a malformed
            // effect URL shows a failure toast, but the coin balance below is still updated.
            svgaParser.decodeFromURL(new URL(giftUrl), callBack);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            ToastUtils.showToast(R.string.gift_animation_play_fail);
        }
        // The result data is the new coin balance; it is saved to preferences and shown in the
        // open gift dialog.
        UserPreferenceUtil.putInt("coinAmount", giftSendResultBean.getData());
        giftsDialog.updateGoldNum(giftSendResultBean.getData());
    }

    @Override
    public void hasAddBlacklist(BlacklistStatusBean blacklistStatusBean) {
        // Any non-zero status counts as blacklisted.
        hasAddBlacklist = blacklistStatusBean.getData() != 0;
    }

    @Override
    public void addToBlacklistSuccess() {
        ToastUtils.showToast("拉黑成功");
        hasAddBlacklist = true;
    }

    @Override
    public void removeFromBlacklistSuccess() {
        ToastUtils.showToast("取消拉黑成功");
        hasAddBlacklist = false;
    }

    @Override
    public void addAttentionSuccess() {
        // The same success callback serves both follow and unfollow, so it flips isFavorite from
        // its current value: 0 becomes 1 and hides the button, 1 becomes 0 and shows it.
        if (infoBean.getIsFavorite() == 0) {
            ivAddAttention.setVisibility(View.GONE);
            ToastUtils.showToast("已关注");
            infoBean.setIsFavorite(1);
        } else {
            ivAddAttention.setVisibility(View.VISIBLE);
            infoBean.setIsFavorite(0);
        }
        AddFavoriteEvent event = new AddFavoriteEvent();
        // Broadcasts the new follow state with the member id parsed to int, so other screens
        // showing this member can update.
        event.userId = Integer.parseInt(infoBean.getMemberId());
        event.isFavorite = infoBean.getIsFavorite();
        EventBus.getDefault().post(event);
    }

    @Override
    public void showReceivedGiftList(List<GiftReceivedBean> receivedList) {
        if (receivedList != null && !receivedList.isEmpty()) {
            giftLayout.setVisibility(View.VISIBLE);
            // Only the first four gifts are shown, one row of the four-column grid; for example,
            // six gifts become the first four through subList.
            if (receivedList.size() > 4) {
                receivedList = receivedList.subList(0, 4);
            }
            giftReceivedAdapter.setNewData(receivedList);
        }
    }

    @Override
    public void greetSuccess() {
        ToastUtils.showToast(R.string.greet_success_tips);
    }

    @Override
    public void showTopicList(List<TopicBean> topicList) {

    }

    @Override
    public void showReportItemList(List<TagBean> reportItemList) {
        this.reportItemList = reportItemList;
        showReportDialog();
    }

    private void showReportDialog() {
        // The report dialog is built once, with the item list cached at that moment, and reused
        // afterwards.
        if (reportDialog == null) {
            reportDialog = new ReportDialog(this, reportItemList);
            reportDialog.setMyClickListener(new ReportDialog.MyClickListener() {
                @Override
                public void report(String remark) {
                    // The chosen remark and the target id are handed to the report screen.
                    ReportActivity.startReportActivity(UserInfoActivity.this, remark, targetId);
                }
            });
        }
        reportDialog.show();
    }

    @Override
    public void sendVideoCallSuccess(VideoCallBean videoCallBean) {
        VideoCallActivity.startVideoCallActivity(this, videoCallBean, targetId);
    }

    @OnClick(R.id.greet_tv)
    public void greet() {
        // targetId came from an int, so parsing it back always succeeds.
        int id = Integer.parseInt(targetId);
        // Members already in MainActivity's greeted list are not greeted again; the user gets a
        // toast instead.
        if (!MainActivity.greetIdList.contains(id)) {
            presenter.greet(mUserId, id);
        } else {
            ToastUtils.showToast(R.string.already_greet_tips);
        }

    }

    @OnClick(R.id.send_chat_tv)
    public void startMessageChatActivity() {
        // Needs the loaded profile for the peer's id, name and photo; before it arrives the tap
        // does nothing.
        if (infoBean != null) {
            ChatInfo info = new ChatInfo();
            // Opens a one-to-one conversation keyed by the member id, not by targetId.
            info.setType(TIMConversationType.C2C);
            info.setId(String.valueOf(infoBean.getMemberId()));
            info.setChatName(infoBean.getNickname());
            info.setPhoto(infoBean.getPhoto());
            ChatActivity.startChatActivity(UserInfoActivity.this, info);
        }
    }

    @OnClick(R.id.send_call_tv)
    public void sendCallRequest() {
        if (permissionUtils == null) {
            permissionUtils = new PermissionUtils(this);
        }
        // The call request is sent only after the video permission is granted; a refusal is
        // ignored silently.
        permissionUtils.applyVideoPermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                // A stored user type of "2" uses the anchor request, which sends only the target
                // id; any other type sends both the viewer's and the target's ids.
                if ("2".equals(UserPreferenceUtil.getString("user_type", ""))) {
                    chatPresenter.sendCallRequestByAnchor(targetId);
                } else {
                    chatPresenter.sendCallRequestByUser(mUserId, targetId);
                }
            }

            @Override
            public void fail() {

            }
        });
    }

    @OnClick(R.id.voice_signature_play_iv)
    public void playVoiceSignature() {
        // INIT starts loading, PLAY pauses, and PAUSE resumes; onCompletion returns the state to
        // INIT so the next tap reloads the audio.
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
            default:
                break;
        }
    }

    private void startPlay() {
        // Set to PLAY at once, so a second tap before preparation finishes goes to pausePlay.
        playStatus = STATUS_PLAY;
        audioUtil.play(voiceSignatureUrl, new AudioUtil.PlayCallBack() {
            @Override
            public void onCompletion(MediaPlayer player) {
                playStatus = STATUS_INIT;
                ivVoiceSignature.setImageResource(R.drawable.voice_signature_play_btn);
            }

            @Override
            public void onPrepared(MediaPlayer player) {
                // The pause icon appears only once the player is prepared, not at the tap.
                ivVoiceSignature.setImageResource(R.mipmap.voice_signature_pause);
            }
        });
    }

    private void continuePlay() {
        playStatus = STATUS_PLAY;
        audioUtil.resume();
        ivVoiceSignature.setImageResource(R.mipmap.voice_signature_pause);
    }

    private void pausePlay() {
        playStatus = STATUS_PAUSE;
        ivVoiceSignature.setImageResource(R.drawable.voice_signature_play_btn);
        audioUtil.pause();
    }

    @OnClick(R.id.add_attention_iv)
    public void addAttention() {
        // The overlay button can only follow, always sending 1, since it is hidden once the member
        // is followed.
        presenter.addAttention(targetId, 1);
    }

    @OnClick(R.id.back_iv)
    public void back() {
        finish();
    }

    @Subscribe
    public void showRecommendOnlineAnchors(OnlineAnchorRecommendBean recommendBean) {
        // A single recommendation dialog is reused; each event replaces its anchor list and shows
        // it again.
        if (recommendAnchorDialog == null) {
            recommendAnchorDialog = new OnlineAnchorRecommendDialog(this);
        }
        recommendAnchorDialog.setAnchorList(recommendBean);
        recommendAnchorDialog.show();
    }

    @Subscribe
    public void onAttentionStatusChanged(AddFavoriteEvent addFavoriteEvent) {
        // Follow events can come from any screen, so only those whose user id, compared as text,
        // matches this profile are applied.
        if (String.valueOf(addFavoriteEvent.userId).equals(targetId)) {
            if (infoBean != null) {
                infoBean.setIsFavorite(addFavoriteEvent.isFavorite);
            }
            // A follow state of 0 shows the follow button again; any other value hides it.
            if (addFavoriteEvent.isFavorite == 0) {
                ivAddAttention.setVisibility(View.VISIBLE);
            } else {
                ivAddAttention.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void showShareDialog() {
        // The dialog keeps the shareVo it was built with, until showUserInfo drops it for the new one.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, shareVo);
        }
        shareDialog.show();
    }


    /**
     * The parse result may arrive after the screen has closed, so both the start and the finish of
     * the animation first check that the activity is still alive.
     */
    private SVGAParser.ParseCompletion callBack = new SVGAParser.ParseCompletion() {
        @Override
        public void onComplete(final SVGAVideoEntity videoItem) {
            if (ActivityUtils.isActivityAlive(UserInfoActivity.this)) {
                // A backdrop colour is shown while the effect plays once, and the finish callback
                // resets it to transparent.
                svgaImageView.setBackgroundColor(ContextCompat.getColor(UserInfoActivity.this, R.color.svga_bg));
                svgaImageView.setVideoItem(videoItem);
                svgaImageView.setLoops(1);
                svgaImageView.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onFinished() {
                        if (ActivityUtils.isActivityAlive(UserInfoActivity.this)) {
                            svgaImageView.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
                svgaImageView.startAnimation();
            }
        }

        @Override
        public void onError() {
            ToastUtils.showToast(R.string.gift_animation_play_fail);
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the UMShare SDK, so share flows it starts from this screen
        // receive their outcome.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
