/*
 * Lets the user pick hobby tags, at most two at a time, from a list the tag presenter loads. It
 * runs in one of two modes, chosen by whether a LoginInfoBean arrives under INFO. In
 * profile-completion mode it checks up to two random tags and sends the nickname, birthday, sex
 * and comma-joined tag ids to a second presenter. In the other mode it returns the chosen tags to
 * the caller under TAG_LIST. selectCbList holds the checked boxes in the order they were checked,
 * and the listener in addTagList keeps it capped at two.
 */
package com.belvira.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.LoginInfoBean;
import com.belvira.cn.bean.TagBean;
import com.belvira.cn.contract.PersonalInfoPerfectContract;
import com.belvira.cn.contract.TagListContract;
import com.belvira.cn.presenter.PersonalInfoPerfectPresenter;
import com.belvira.cn.presenter.TagListPresenter;
import com.belvira.cn.util.DpPxConversion;
import com.belvira.cn.util.LabelColorUtils;
import com.belvira.cn.util.TimeUtils;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.UserInfoUtils;
import com.belvira.cn.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * 编辑标签
 */
public class ProfileTagSelectActivity extends BaseMVPActivity<TagListPresenter>
        implements TagListContract.View, PersonalInfoPerfectContract.View {

    /**
     * Extra key used both for the preselected tags passed in and for the result passed back.
     */
    public static final String TAG_LIST = "tagList";

    private List<TagBean> tagList;
    /**
     * On entry this is the caller's preselection, and it is used only to mark matching tags as
     * checked. submitHobby replaces it with the boxes checked at submit time.
     */
    private List<TagBean> selectTagList;

    private PersonalInfoPerfectPresenter personalInfoPerfectPresenter;
    /**
     * Checked boxes, oldest first, so that index 0 is the one dropped when a third is checked.
     */
    private List<CompoundButton> selectCbList = new ArrayList<>();

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.content_layout)
    FlexboxLayout flexboxLayout;

    @BindView(R.id.confirm_tv)
    TextView tvConfirm;

    private LoginInfoBean loginInfoBean;
    private static final String INFO = "info";
    private boolean isPerfectInfo;

    @Override
    protected void getBundleData() {
        super.getBundleData();
        loginInfoBean = (LoginInfoBean) getIntent().getSerializableExtra(INFO);
        // A non-null login bean is the only thing that selects profile-completion mode for the
        // rest of the screen.
        isPerfectInfo = loginInfoBean != null;
        if (isPerfectInfo) {
            titleBar.setTitleText("共同爱好");
            tvConfirm.setText("遇见共同爱好的TA");
        }
    }

    @Override
    protected void initView() {
        // Null when opened through perfectProfileTag, since that path only puts the INFO extra.
        selectTagList = (List<TagBean>) getIntent().getSerializableExtra(TAG_LIST);
    }

    @Override
    protected TagListPresenter createPresenter() {
        // A second presenter created by hand alongside the base one; it is attached here and
        // detached in onDestroy.
        personalInfoPerfectPresenter = new PersonalInfoPerfectPresenter();
        personalInfoPerfectPresenter.attachView(this);
        return new TagListPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_profile_tag_select;
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getProfileTagList();
    }

    private void addTagList(List<TagBean> list) {
        for (TagBean tagBean : list) {
            CheckBox cb = (CheckBox)getLayoutInflater().inflate(R.layout.layout_tag_item_02, null);
            // The tag id stored on the box is what the listener matches on when removing an
            // unchecked box.
            cb.setTag(tagBean.getId());
            cb.setText(tagBean.getName());
            StateListDrawable stateListDrawable = new StateListDrawable();
            GradientDrawable selectDrawable = new GradientDrawable();
            selectDrawable.setCornerRadius(DpPxConversion.dp2px(this ,18));
            if (TextUtils.isEmpty(tagBean.getColor())) {
                // A missing color is replaced by a random palette entry and written back into the
                // bean. That way the tag keeps the same color if the bean is returned to the
                // caller.
                tagBean.setColor(LabelColorUtils.colors[new Random().nextInt(LabelColorUtils.colors.length)]);
            }
            // The bean's color is a hex string without the leading '#', which is added here before
            // parsing.
            selectDrawable.setColor(Color.parseColor("#" + tagBean.getColor()));
            stateListDrawable.addState(new int[] { android.R.attr.state_checked}, selectDrawable);
            // The empty state set matches every state. It must be added after the checked state,
            // because StateListDrawable uses the first entry that matches.
            stateListDrawable.addState(new int[] { }, ContextCompat.getDrawable(this, R.drawable.solid_eeeeee_corner_18_bg));
            cb.setBackground(stateListDrawable);
            // The box is checked before its listener is attached, so preselection does not fire
            // the listener. That is why the box is added to selectCbList by hand just below.
            cb.setChecked(tagBean.isChecked());
            if (tagBean.isChecked()) {
                selectCbList.add(cb);
            }
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!isChecked) {
                        Iterator<CompoundButton> iterator = selectCbList.iterator();
                        while (iterator.hasNext()) {
                            CompoundButton next = iterator.next();
                            // Boxes are compared by their tag id rather than by identity. The loop
                            // stops after the first match, so at most one entry is removed.
                            if (next.getTag().equals(buttonView.getTag())) {
                                selectCbList.remove(next);
                                break;
                            }
                        }
                    } else {
                        selectCbList.add(buttonView);
                    }
                    // Confirm stays enabled only while at least one box is checked.
                    tvConfirm.setEnabled(selectCbList.size() != 0);
                    // Checking a third box unchecks the oldest one. That call re-enters this
                    // listener, which removes it from the list. For example, after checking A, B
                    // and C in turn, the list goes [A,B,C] → [B,C].
                    if (selectCbList.size() > 2) {
                        selectCbList.get(0).setChecked(false);
                    }
                }
            });
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, ConvertUtils.dp2px(20), ConvertUtils.dp2px(12), 0);
            flexboxLayout.addView(cb, layoutParams);
        }
    }

    private void selectDefaultTag() {
        // Checks as many as there are, up to two: none without tags, the only one with one tag.
        // These setChecked calls run the listener and so fill selectCbList.
        if (flexboxLayout.getChildCount() == 0) return;
        // Uses the flexbox children rather than tagList, so only boxes actually added count.
        int firstTagPos = new Random().nextInt(flexboxLayout.getChildCount());
        CheckBox firstTag = (CheckBox) flexboxLayout.getChildAt(firstTagPos);
        firstTag.setChecked(true);
        if (flexboxLayout.getChildCount() == 1) return;
        int secondTagPos;
        // Redraws until the second index differs from the first. This ends because at least two
        // children exist at this point.
        do {
            secondTagPos = new Random().nextInt(flexboxLayout.getChildCount());
        } while (secondTagPos == firstTagPos);
        CheckBox secondTag = (CheckBox) flexboxLayout.getChildAt(secondTagPos);
        secondTag.setChecked(true);
    }

    @Override
    public void showHobbyList(List<TagBean> tagBeans) {
        tagList = tagBeans;
        // Having a preselection means at least one tag starts checked, so confirm starts enabled.
        if (selectTagList != null && !selectTagList.isEmpty()) {
            tvConfirm.setEnabled(true);
            // Marks each loaded tag whose id appears in the preselection. The inner break stops at
            // the first matching id.
            for (TagBean tagBean : tagList) {
                // 选中已选标签
                for (TagBean selectTag : selectTagList) {
                    if (tagBean.getId().equals(selectTag.getId())) {
                        tagBean.setChecked(true);
                        break;
                    }
                }
            }
        }
        // Boxes are added in tagList order, and getSelectTagList depends on that when it maps
        // child index i back to tagList.get(i).
        addTagList(tagBeans);
        if (isPerfectInfo) {
            // 默认选中两个标签
            selectDefaultTag();
        }
    }

    @OnClick(R.id.confirm_tv)
    public void submitHobby() {
        // Rebuilds selectTagList from the boxes checked now, overwriting the list passed in by the
        // caller.
        getSelectTagList();

        if (isPerfectInfo) {
            // 爱好
            String hobbyIds = "";
            String birthday = "";
            // Joins ids with commas and no trailing comma. For ids 3 and 7 the loop gives "3," and
            // then "3,7".
            for (int i = 0; i < selectTagList.size(); i++) {
                TagBean tagBean = selectTagList.get(i);
                if (i == selectTagList.size() - 1) {
                    hobbyIds = hobbyIds + tagBean.getId();
                } else {
                    hobbyIds = hobbyIds + tagBean.getId() + ",";
                }
            }

            if (!TextUtils.isEmpty(loginInfoBean.getBirthday())) {
                // 生日时间戳转yyyy-MM-dd
                birthday = TimeUtils.getTime(Long.parseLong(loginInfoBean.getBirthday()), "yyyy-MM-dd");
            }

            personalInfoPerfectPresenter.commitPersonalInfo(loginInfoBean.getNickname(),
                    birthday, loginInfoBean.getSex(), hobbyIds);
        } else {
            Intent intent = new Intent();
            // The list is an ArrayList, so it can go into the Intent as a Serializable.
            intent.putExtra(TAG_LIST, (Serializable) selectTagList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void getSelectTagList() {
        selectTagList = new ArrayList<>();
        for (int i = 0; i < flexboxLayout.getChildCount(); i++) {
            CheckBox childCb = (CheckBox) flexboxLayout.getChildAt(i);
            if (childCb.isChecked()) {
                selectTagList.add(tagList.get(i));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        personalInfoPerfectPresenter.detachView();
    }

    @Override
    public void commitSuccess(LoginInfoBean loginInfoBean) {
        // On success the returned user info is saved and the main screen opens. This screen then
        // closes so back does not return to it.
        UserInfoUtils.saveUserInfo(loginInfoBean);
        MainActivity.startMainActivity(ProfileTagSelectActivity.this);
        finish();
    }

    @Override
    public void commitFail(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Entry point for profile-completion mode. Only the login bean is passed, so there is no
     * preselection and random defaults are checked instead.
     */
    public static void perfectProfileTag(Context context, LoginInfoBean loginInfoBean) {
        Intent intent = new Intent(context, ProfileTagSelectActivity.class);
        intent.putExtra(INFO, loginInfoBean);
        context.startActivity(intent);
    }
}
