/*
 * Lets the user pick between two and five hobby tags from a server-supplied list, shown as colored
 * check boxes in a flex layout. It runs in one of two modes, chosen by whether a LoginInfoBean
 * arrives under INFO. In profile-completion mode the chosen tag ids are submitted with the user's
 * nickname, birthday and sex through a second presenter. Otherwise the chosen TagBean list is
 * returned to the caller under HOBBY_LIST. A list passed in under HOBBY_LIST pre-checks the
 * matching tags once the tag list loads, and selectCbList tracks checked boxes in check order so
 * the oldest can be dropped when a sixth is checked.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HobbySelectActivity extends BaseMVPActivity<TagListPresenter> implements TagListContract.View, PersonalInfoPerfectContract.View {

    private static final String INFO = "info";
    public static final String HOBBY_LIST = "hobbyList";

    /**
     * Holds the caller's prior selection from initView until showHobbyList, then is rebuilt from
     * the checked boxes on each confirm.
     */
    private List<TagBean> selectHobbyList;
    /**
     * Kept in the same order as the check boxes in flexboxLayout, because getSelectHobbyList maps
     * child index i to hobbyList.get(i).
     */
    private List<TagBean> hobbyList;
    @BindView(R.id.content_layout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.confirm_tv)
    TextView tvConfirm;
    private boolean isPerfectInfo;
    /**
     * Checked boxes in the order they were checked; index 0 is the oldest and is the one unchecked
     * when the count passes five.
     */
    private List<CompoundButton> selectCbList = new ArrayList<>();
    private PersonalInfoPerfectPresenter personalInfoPerfectPresenter;
    private LoginInfoBean loginInfoBean;

    @Override
    protected void getBundleData() {
        super.getBundleData();

        // The presence of the serialized bean alone selects profile-completion mode.
        if ((loginInfoBean = (LoginInfoBean) getIntent().getSerializableExtra(INFO)) != null) {
            isPerfectInfo = true;
        } else {
            isPerfectInfo = false;
        }

        if (isPerfectInfo) {
            tvConfirm.setText("遇见共同爱好的TA");
        }
    }

    @Override
    protected void initView() {
        selectHobbyList = (List<TagBean>)getIntent().getSerializableExtra(HOBBY_LIST);
    }

    @Override
    protected TagListPresenter createPresenter() {

        // This second presenter is attached here by hand and detached in onDestroy; only the
        // returned TagListPresenter becomes the presenter used in initData.
        personalInfoPerfectPresenter = new PersonalInfoPerfectPresenter();
        personalInfoPerfectPresenter.attachView(this);

        return new TagListPresenter();
    }

    @Override
    protected void initData() {
        super.initData();

        // The result arrives in showHobbyList, which builds the check boxes.
        presenter.getHobbyList();
    }

    private void addTagList(List<TagBean> tagBeans) {
        for (TagBean bean : tagBeans) {
            // Inflated with no parent, so the layout params are supplied explicitly when the box
            // is added to flexboxLayout below.
            CheckBox checkBox = (CheckBox)getLayoutInflater().inflate(R.layout.layout_tag_item_02, null);//可设置checkbox样式
            // The tag id lets the listener find this box in selectCbList.
            checkBox.setTag(bean.getId());
            checkBox.setText(bean.getName());

            StateListDrawable selector = new StateListDrawable();
            GradientDrawable pressedDrawable = new GradientDrawable();
            pressedDrawable.setCornerRadius(DpPxConversion.dp2px(this, 18));

            // A tag with no color gets a random palette entry, written back to the bean; colors
            // are hex without a leading '#', since one is prepended when parsing.
            if (TextUtils.isEmpty(bean.getColor())) {
                bean.setColor(LabelColorUtils.colors[new Random().nextInt(LabelColorUtils.colors.length)]);
            }
            pressedDrawable.setColor(Color.parseColor("#" + bean.getColor()));
            // The checked state must be added before the empty state set, because a
            // StateListDrawable uses the first matching entry and an empty set matches every
            // state.
            selector.addState(new int[]{android.R.attr.state_checked}, pressedDrawable);
            selector.addState(new int[]{}, ContextCompat.getDrawable(this, R.drawable.solid_eeeeee_corner_18_bg));

            checkBox.setBackground(selector);
            // Set before the listener is attached so pre-checked tags don't fire it; they are
            // recorded in selectCbList directly instead.
            checkBox.setChecked(bean.isChecked());
            if (bean.isChecked()) selectCbList.add(checkBox);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!isChecked) {
                        for (CompoundButton compoundButton : selectCbList) {
                            // Matches by tag id; the loop breaks right after remove so the list
                            // isn't iterated again after being changed.
                            if (compoundButton.getTag().equals(buttonView.getTag())) {
                                selectCbList.remove(compoundButton);
                                break;
                            }
                        }
                    } else {
                        selectCbList.add(buttonView);
                    }
                    tvConfirm.setEnabled(selectCbList.size() >= 2);

                    // 保证用户选择的爱好只有5个
                    if (selectCbList.size() > 5) {
                        // Example: with five checked, checking a sixth makes the size 6, so the
                        // oldest box is unchecked; that re-enters this listener with isChecked
                        // false, removes it, and leaves five.
                        selectCbList.get(0).setChecked(false);
                    }

                }
            });

            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            int itemMarginPx = DpPxConversion.dp2px(this, 12);
            lp.setMargins(0, DpPxConversion.dp2px(this, 20), itemMarginPx, 0);
            flexboxLayout.addView(checkBox, lp);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hobby_select;
    }

    @Override
    public void showHobbyList(List<TagBean> hobbyList) {
        this.hobbyList = hobbyList;

        // When the caller passed a prior selection, tags with matching ids are marked checked
        // before the boxes are built, and confirm starts enabled.
        if (selectHobbyList != null && !selectHobbyList.isEmpty()) {
            tvConfirm.setEnabled(true);
            for (TagBean tagBean : this.hobbyList) {
                for (TagBean selectTag : selectHobbyList) {
                    if (tagBean.getId().equals(selectTag.getId())) {
                        tagBean.setChecked(true);
                        break;
                    }
                }
            }
        }

        addTagList(hobbyList);
    }

    @OnClick(R.id.confirm_tv)
    public void submitHobby() {

        // Replaces any list passed in with the boxes' current state.
        getSelectHobbyList();

        if (selectHobbyList == null || selectHobbyList.isEmpty()) {
            ToastUtils.showToast("请选择兴趣标签！");
            return;
        }
        if (selectHobbyList.size() < 2) {
            ToastUtils.showToast("至少选择2个兴趣标签！");
            return;
        }

        if (isPerfectInfo) {
            String hobbyStr = "";
            // Joins ids with commas and no trailing comma, e.g. ids 3, 7 and 9 give "3,7,9".
            for (int i = 0; i < selectHobbyList.size(); i++) {
                TagBean tagBean = selectHobbyList.get(i);
                if (i == selectHobbyList.size() - 1) {
                    hobbyStr += tagBean.getId();
                } else {
                    hobbyStr += tagBean.getId() + ",";
                }
            }

            // 提交信息
            String birthday = TimeUtils.getTime(Long.parseLong(loginInfoBean.getBirthday()), "yyyy-MM-dd");
            // The birthday is parsed as a long and formatted as yyyy-MM-dd; the outcome comes back
            // through commitSuccess or commitFail.
            personalInfoPerfectPresenter.commitPersonalInfo(loginInfoBean.getNickname(), birthday, loginInfoBean.getSex(), hobbyStr);
        } else {

            Intent data = new Intent();
            // Returned under the same key that initView reads, so the caller can pass this list
            // back later to restore the selection.
            data.putExtra(HOBBY_LIST, (Serializable) selectHobbyList);
            setResult(RESULT_OK, data);

            finish();
        }
    }

    private void getSelectHobbyList() {
        selectHobbyList = new ArrayList<>();
        // Relies on the boxes being the layout's only children, added one per tag in list order by
        // addTagList.
        for (int i = 0; i < flexboxLayout.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) flexboxLayout.getChildAt(i);

            if (checkBox.isChecked()) {
                selectHobbyList.add(hobbyList.get(i));
            }
        }
    }

    /**
     * Starts perfect-info mode with startActivity, so no result is returned. commitSuccess opens
     * the profile-tag selection, which ends at the main screen.
     */
    public static void perfectHobby(Context context, LoginInfoBean loginInfoBean) {
        Intent intent = new Intent(context, HobbySelectActivity.class);
        intent.putExtra(INFO, loginInfoBean);
        context.startActivity(intent);
    }

    @Override
    public void commitSuccess(LoginInfoBean bean) {
        // 完善个性标签，之后进入首页
        ProfileTagSelectActivity.perfectProfileTag(this, bean);
        // Finishing removes this screen, so going back from the tag screen doesn't return here.
        finish();
    }

    @Override
    public void commitFail(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in createPresenter.
        personalInfoPerfectPresenter.detachView();
    }
}
