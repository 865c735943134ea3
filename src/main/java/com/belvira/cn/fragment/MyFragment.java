/*
 * Drives the profile tab. Each onResume asks MinePresenter for the user's info, and
 * getUserInfoSuccess fills the name, id, badges, VIP text, counts, avatar and gender icon. It also
 * caches several values in user preferences, resets the share dialog and feeds the task flipper. A
 * second presenter, AuthStatusPresenter, is created and attached by hand in initData and detached
 * in onDestroy; its status result decides which screen opens after the auth-center tap. Click
 * handlers mostly start activities, and some read the last loaded profile, which is null until the
 * first load returns.
 */
package com.belvira.cn.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvira.cn.R;
import com.belvira.cn.activity.AccountDetailActivity;
import com.belvira.cn.activity.AuthCenterActivity;
import com.belvira.cn.activity.AuthResultActivity;
import com.belvira.cn.activity.MobileAuthActivity;
import com.belvira.cn.activity.MyGradeActivity;
import com.belvira.cn.activity.MyIntegralActivity;
import com.belvira.cn.activity.MyWalletActivity;
import com.belvira.cn.activity.PersonalInfoActivity;
import com.belvira.cn.activity.RealNameAuthActivity;
import com.belvira.cn.activity.RelationshipActivity;
import com.belvira.cn.activity.SettingActivity;
import com.belvira.cn.activity.TaskEncourageActivity;
import com.belvira.cn.activity.UserInfoAuthActivity;
import com.belvira.cn.activity.VerifyUploadActivity;
import com.belvira.cn.base.BaseMVPFragment;
import com.belvira.cn.bean.AuthStatusBean;
import com.belvira.cn.bean.ShareVo;
import com.belvira.cn.bean.UserInfoBean;
import com.belvira.cn.contract.AuthStatusContract;
import com.belvira.cn.contract.MineContract;
import com.belvira.cn.presenter.AuthStatusPresenter;
import com.belvira.cn.presenter.MinePresenter;
import com.belvira.cn.util.GlideUtils;
import com.belvira.cn.util.TimeUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.MyViewFlipper;
import com.belvira.cn.view.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseMVPFragment<MinePresenter> implements MineContract.View, AuthStatusContract.View {

    @BindView(R.id.nickname_tv)
    TextView tvNickName;
    @BindView(R.id.id_tv)
    TextView tvId;
    @BindView(R.id.avatar_iv)
    RoundedImageView ivAvatar;
    @BindView(R.id.avatar_in_auth_tv)
    TextView tvAvatarInAuth;
    @BindView(R.id.fans_amount_tv)
    TextView tvFansAmount;
    @BindView(R.id.attention_amount_tv)
    TextView tvAttentionAmount;
    @BindView(R.id.coin_amount_tv)
    TextView tvCoinAmount;
    @BindView(R.id.gender_iv)
    ImageView ivGender;
    @BindView(R.id.view_flipper)
    MyViewFlipper vfTask;
    @BindView(R.id.vip_flag_iv)
    ImageView ivVipFlag;
    @BindView(R.id.open_vip_tv)
    TextView tvOpenVip;
    @BindView(R.id.real_certification_iv)
    ImageView ivRealAuthFlag;
    @BindView(R.id.vip_tips_tv)
    TextView tvVipTips;

    /**
     * Read once from preferences in initData, defaulting to an empty string, and passed as both
     * arguments of getUserInfo.
     */
    private String userId;
    /**
     * Latest profile from getUserInfoSuccess; null until the first load returns.
     */
    private UserInfoBean userInfoBean;
    /**
     * Promotion share data from the latest profile. It is null before the first load, and a dialog
     * built then receives that null.
     */
    private ShareVo shareVo;

    private ShareDialog shareDialog;

    private AuthStatusPresenter authStatusPresenter;

    @Override
    protected void initData() {
        super.initData();
        userId = UserPreferenceUtil.getString("userId","");
        authStatusPresenter = new AuthStatusPresenter();
        // Attached here, separately from the base presenter, so getAuthStatusSuccess can receive
        // results; it is detached in onDestroy before super runs.
        authStatusPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        // the task line leads to the task rewards
        vfTask.setOnClickListener(v -> startActivity(new Intent(mContext, TaskEncourageActivity.class)));
    }

    @Override
    public void onDestroy() {
        // Guarded because this presenter exists only once initData has run.
        if (authStatusPresenter != null){
            authStatusPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile on every resume, so the header reflects the server's state each time
        // the fragment comes back into view.
        presenter.getUserInfo(userId, userId);
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @OnClick(R.id.setting_btn)
    public void startSettingActivity() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.personal_info_card_view)
    public void startInfoActivity() {
        Intent intent = new Intent(mContext, PersonalInfoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.account_detail_btn)
    public void startAccountDetailActivity() {
        Intent intent = new Intent(mContext, AccountDetailActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.fans_amount_ll)
    public void checkMyFans() {
        RelationshipActivity.checkFans(getActivity());
    }

    @OnClick(R.id.attention_amount_ll)
    public void checkMyAttention() {
        RelationshipActivity.checkAttention(getActivity());
    }

    @OnClick(R.id.my_coin_ll)
    public void checkMyCoin() {
        Intent intent = new Intent(mContext, MyWalletActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.integral_ll)
    public void checkMyIntegral() {
        // Falls back to 0 when the profile has not loaded yet, for example on a tap right after
        // the tab opens.
        int amount = 0;
        if (userInfoBean != null) {
            amount = userInfoBean.getIntegral();
        }

        MyIntegralActivity.startMyIntegralActivity(mContext, amount);
    }

    @OnClick(R.id.auth_center_btn)
    public void startAuth() {
        Intent intent = new Intent(getActivity(), AuthCenterActivity.class);
        startActivity(intent);
        // the anchor application's status then opens its next step (or its result) over the center
        authStatusPresenter.getAuthStatus();
    }

    @OnClick(R.id.share_card_view)
    public void share() {
        // The dialog is built with the shareVo of that moment, and again after each profile load
        // brings a new one.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity(), shareVo);
        }
        shareDialog.show();
    }


    @Override
    public void getAuthStatusSuccess(AuthStatusBean authStatusBean) {
        // Status 0, 1 and 2 all open the result screen with the whole bean. Only status 3 looks at
        // the submit step, and any other status opens nothing.
        int status = authStatusBean.getStatus();
        int step = authStatusBean.getSubmitStep();
        switch (status){
            case 0:
            case 1:
            case 2:
                AuthResultActivity.startActivity(mContext, authStatusBean);
                break;

            case 3:
                Intent intent = new Intent();
                // Steps 0 and 1 both resume at UserInfoAuthActivity, 2 at MobileAuthActivity, 3 at
                // VerifyUploadActivity and 4 at RealNameAuthActivity. For example, status 3 with
                // step 2 opens the mobile screen.
                switch (step){
                    case 0:
                        intent.setClass(mContext, UserInfoAuthActivity.class);
                        intent.setClass(mContext, UserInfoAuthActivity.class);
                        break;

                    case 1:
                        intent.setClass(mContext, UserInfoAuthActivity.class);
                        break;

                    case 2:
                        intent.setClass(mContext, MobileAuthActivity.class);
                        break;

                    case 3:
                        intent.setClass(mContext, VerifyUploadActivity.class);
                        break;

                    case 4:
                        intent.setClass(mContext, RealNameAuthActivity.class);
                        break;
                }
                startActivity(intent);
                break;
        }
    }


    @Override
    public void getUserInfoSuccess(UserInfoBean data) {
        userInfoBean = data;
        tvNickName.setText(data.getNickname());
        // The flag shows only for the exact string "1"; null or any other value hides it.
        if ("1".equals(data.getAuthenticate())) {
            ivRealAuthFlag.setVisibility(View.VISIBLE);
        } else {
            ivRealAuthFlag.setVisibility(View.GONE);
        }
        tvId.setText(getString(R.string.str_id, data.getMemberId()));

        // Type "2" takes precedence over the VIP state: it shows the flag with the
        // permanent-privilege text without reading isVip.
        if ("2".equals(data.getType())) {
            ivVipFlag.setVisibility(View.VISIBLE);
            tvOpenVip.setVisibility(View.GONE);
            tvVipTips.setText("您已享有永久特权");
        } else {
            if ("1".equals(data.getIsVip())) {
                ivVipFlag.setVisibility(View.VISIBLE);
                tvOpenVip.setVisibility(View.GONE);
                // The due time is a numeric string, parsed to a long and formatted as yyyy-MM-dd
                // HH:mm. When it is empty, the tips text is left as it was.
                if (!TextUtils.isEmpty(data.getDueTime())) {
                    String dueTimeFormat = TimeUtils.getTime(Long.parseLong(data.getDueTime()), "yyyy-MM-dd HH:mm");
                    tvVipTips.setText(getString(R.string.vip_due_time, dueTimeFormat));
                }
            } else if ("2".equals(data.getIsVip())) {
                ivVipFlag.setVisibility(View.GONE);
                tvOpenVip.setVisibility(View.VISIBLE);
                tvVipTips.setText("*您开通的VIP特权已到期，请前往续费开通*");
            } else {
                ivVipFlag.setVisibility(View.GONE);
                tvOpenVip.setVisibility(View.VISIBLE);
                tvVipTips.setText("*开通VIP专享特权，彰显实力*");
            }
        }

        tvFansAmount.setText(String.valueOf(data.getFans()));
        tvAttentionAmount.setText(String.valueOf(data.getFavorite()));
        tvCoinAmount.setText(String.valueOf(data.getMoney()));
        // Needs userInfoBean to be set first, since showAvatar reads that field rather than taking
        // data as a parameter.
        showAvatar();

        // Caches profile values under these preference keys; coins, integral and status are stored
        // as ints.
        UserPreferenceUtil.putString("nickName", userInfoBean.getNickname());
        UserPreferenceUtil.putInt("coinAmount", userInfoBean.getMoney());
        UserPreferenceUtil.putInt("integralAmount", userInfoBean.getIntegral());
        UserPreferenceUtil.putString("userAvatar", userInfoBean.getPhoto());
        UserPreferenceUtil.putInt("anchorStatus", userInfoBean.getStatus());
        // Only sex "2" gets the female icon; any other value, including null, shows the male icon.
        if ("2".equals(data.getSex())) {
            ivGender.setImageResource(R.mipmap.info_female);
        } else {
            ivGender.setImageResource(R.mipmap.info_male);
        }

        shareVo = data.getPromotionShareVO();
        shareDialog = null;
        // The flipper gets the same four fixed task labels on every load, independent of the
        // profile data.
        List<String> stringList = new ArrayList<>();
        stringList.add("完善相册");
        stringList.add("主动呼叫");
        stringList.add("给主播发私信");
        stringList.add("给主播送礼物");
        vfTask.setData(stringList);

        // Only the first online mood's id is stored, and an empty or missing list leaves the
        // stored value untouched.
        if (data.getOnlineMoodV() != null && !data.getOnlineMoodV().isEmpty()) {
            UserPreferenceUtil.putString("onlineMood", data.getOnlineMoodV().get(0).getId());
        }
    }

    private void showAvatar() {
        UserInfoBean.VerifyVOBean verifyVOBean = userInfoBean.getVerifyVO();
        // Prefers the verify record's photo. When that photo is non-empty, it loads and
        // tvAvatarInAuth shows. When the record is null or its photo is empty, the label hides and
        // the profile photo loads instead.
        String avatar = verifyVOBean != null ? verifyVOBean.getPhoto() : "";
        if (TextUtils.isEmpty(avatar)) {
            tvAvatarInAuth.setVisibility(View.GONE);
            avatar = userInfoBean.getPhoto();
        } else {
            tvAvatarInAuth.setVisibility(View.VISIBLE);
        }

        GlideUtils.loadAvatar(avatar, ivAvatar);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @OnClick(R.id.grade_card_view)
    public void checkGrade() {
        Intent intent = new Intent(mContext, MyGradeActivity.class);
        startActivity(intent);
    }
}
