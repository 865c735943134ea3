/*
 * Collects a user's profile details for an authentication application, pre-fills them from the
 * server, and submits them as the first step. initData asks the presenter for the user's info and
 * parses a province/city list from the app's assets; getUserInfoSuccess then copies the server
 * values into fields and views. Dialogs, pickers, child activities and the two text inputs each
 * write one field and call checkInfo, which enables the next-step button only when every required
 * value is non-empty. nextStep sends those same fields to the presenter, and a successful reply
 * moves on to the mobile authentication screen. The string fields are both what the views show and
 * what is submitted, so they must be kept in step with the views.
 */
package com.belvira.cn.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.BeautyAuthStatusBean;
import com.belvira.cn.bean.JsonBean;
import com.belvira.cn.bean.TagBean;
import com.belvira.cn.bean.UserInfoBean;
import com.belvira.cn.contract.PersonalInfoContract;
import com.belvira.cn.presenter.PersonalInfoPresenter;
import com.belvira.cn.util.DpPxConversion;
import com.belvira.cn.util.TimeUtils;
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

import org.json.JSONArray;

public class UserInfoAuthActivity extends BaseMVPActivity<PersonalInfoPresenter> implements PersonalInfoContract.View {
    /**
     * Distinct request codes let onActivityResult tell which child activity is returning; changing
     * one value needs no other change, but two codes must never share a value.
     */
    private static final int CODE_TO_EDIT_NICKNAME = 1;
    private static final int CODE_SELECT_HOBBY = 2;
    private static final int CODE_SELECT_PROFILE_TAG = 3;

    @BindView(R.id.nickname_tv)
    TextView tvNickname;
    @BindView(R.id.height_tv)
    TextView tvHeight;
    @BindView(R.id.weight_tv)
    TextView tvWeight;
    @BindView(R.id.constellation_tv)
    TextView tvConstellation;
    @BindView(R.id.city_tv)
    TextView tvCity;
    @BindView(R.id.hobby_tv)
    TextView tvHobby;
    @BindView(R.id.profile_tag_tv)
    TextView tvProfileTag;
    @BindView(R.id.hobby_flexbox_layout)
    FlexboxLayout flHobby;
    @BindView(R.id.profile_label_flexbox_layout)
    FlexboxLayout flProfileLabel;
    @BindView(R.id.signature_edt)
    EditText edtSignature;
    @BindView(R.id.wechat_edt)
    EditText edtWechat;
    @BindView(R.id.signature_input_num_tv)
    TextView tvSignatureInputNum;
    @BindView(R.id.next_step_tv)
    TextView tvNextStep;
    /**
     * Built lazily on the first city tap and reused afterwards, so its preselection is computed
     * only once.
     */
    private OptionsPickerView pvOptions;
    /**
     * Province entries from the asset JSON; options2Items holds each province's city names at the
     * same index, so the two lists must stay parallel.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private String sex;
    private String nickName;
    private String height;
    private String weight;
    /**
     * Zero means no birthday came from the server; the date picker then opens on 1990-01-01
     * instead.
     */
    private long birthdayMillis;
    private String birthday;
    private String constellation;
    private String city;
    private String signature;
    private String weChatNum;
    private List<TagBean> hobbyList;
    private List<TagBean> profileTagList;
    private TimePickerView timePickerView;
    private String province;
    /**
     * Comma-joined tag ids; they start empty so checkInfo treats "no tags chosen" as incomplete.
     */
    private String hobbyIds = "";
    private String profileLabelIds = "";
    /**
     * Set only once at least one province has been read, so an empty or unreadable asset file
     * leaves the city picker disabled.
     */
    private boolean isJsonLoaded;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Presenter calls go out after the base setup has run; the asset JSON is parsed on this
        // thread right after the request is sent.
        super.initData();
        String userId = UserPreferenceUtil.getString("userId", "");
        presenter.getUserInfo(userId, userId);
        initJsonData();
    }

    @OnClick(R.id.next_step_tv)
    public void nextStep() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sex", sex);
        params.put("nickname", nickName);
        params.put("height", String.valueOf(height));
        params.put("weight", String.valueOf(weight));
        params.put("constellation", constellation);
        params.put("province", province);
        params.put("city", city);
        params.put("visualizeLabel", profileLabelIds);
        params.put("hobbies", hobbyIds);
        params.put("signature", signature);
        params.put("weChat", weChatNum);
        params.put("submitStep", "1");
        presenter.applyAuth(params);
    }

    @Override
    public void showBeautyAuthStatus(BeautyAuthStatusBean beautyAuthStatusBean) {
    }

    @Override
    public void getTagSuccess(List<TagBean> tagList) {
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        // Plain values are stored even when empty so nextStep always sends what the server last
        // gave, while views are only overwritten when there is something to show.
        sex = userInfoBean.getSex();
        nickName = userInfoBean.getNickname();
        if (!TextUtils.isEmpty(userInfoBean.getBirthday())) {
            // The server birthday must be a decimal millisecond count; any other non-empty text
            // makes parseLong throw NumberFormatException.
            birthdayMillis = Long.parseLong(userInfoBean.getBirthday());
        }
        if (!TextUtils.isEmpty(nickName)) {
            tvNickname.setText(nickName);
        }
        height = userInfoBean.getHeight();
        if (!TextUtils.isEmpty(height)) {
            tvHeight.setText(height + "cm");
        }
        weight = userInfoBean.getWeight();
        if (!TextUtils.isEmpty(weight)) {
            tvWeight.setText(weight + "kg");
        }
        constellation = userInfoBean.getConstellation();
        if (constellation != null) {
            tvConstellation.setText(constellation);
        }
        province = userInfoBean.getProvince();
        city = userInfoBean.getCity();
        if (city != null) {
            tvCity.setText(city);
        }
        hobbyList = userInfoBean.getHobbiesList();
        setHobby();
        profileTagList = userInfoBean.getVisualizeLabels();
        setProfileTag();
        signature = userInfoBean.getSignature();
        if (!TextUtils.isEmpty(signature)) {
            // Setting the text fires the @OnTextChanged handler, which re-reads both inputs and
            // runs checkInfo, so a pre-filled signature also refreshes the button state.
            edtSignature.setText(signature);
            // Places the cursor after the last character so further typing appends.
            edtSignature.setSelection(signature.length());
        }
    }

    @Override
    public void applyInfoAuthSuccess() {
        // Finishing this screen keeps Back from returning to the already submitted first step.
        startActivity(new Intent(this, MobileAuthActivity.class));
        finish();
    }

    @Override
    public void updateAvatarSuccess() {

    }

    private void setHobby() {
        // A null or empty list leaves the earlier chips, hint text and hobbyIds untouched, so
        // returning an empty selection does not clear the previous one.
        if (hobbyList != null && !hobbyList.isEmpty()) {
            tvHobby.setText("");
            setTagList(hobbyList, flHobby);
            // The ids are derived from the same list that was just drawn, keeping the submitted
            // value matched to the chips on screen.
            hobbyIds = getTagIds(hobbyList);
        }
    }

    private void setProfileTag() {
        if (profileTagList != null && !profileTagList.isEmpty()) {
            tvProfileTag.setText("");
            setTagList(profileTagList, flProfileLabel);
            profileLabelIds = getTagIds(profileTagList);
        }
    }

    private void setTagList(List<TagBean> tagList, FlexboxLayout flexboxLayout) {
        // Clearing first makes each call a full redraw, so repeated selections never stack
        // duplicate chips.
        flexboxLayout.removeAllViews();
        for (TagBean tagBean : tagList) {
            TextView tvTag = (TextView) getLayoutInflater().inflate(R.layout.layout_tag_item_01, null);
            tvTag.setText(tagBean.getName());
            // Disabling and removing focus makes the chips display-only; taps fall through to the
            // surrounding row that opens the selection screen.
            tvTag.setEnabled(false);
            tvTag.setFocusableInTouchMode(false);
            tvTag.setFocusable(false);
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(DpPxConversion.dp2px(this, 11));
            // The tag color is stored without a leading hash, so "FF6A88" becomes "#FF6A88"; a
            // malformed value makes Color.parseColor throw IllegalArgumentException.
            shape.setColor(Color.parseColor("#" + tagBean.getColor()));
            tvTag.setBackground(shape);
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only a 6 dp left margin is applied, giving spacing between chips but none above or
            // below rows.
            lp.setMargins(DpPxConversion.dp2px(this, 6), 0, 0, 0);
            flexboxLayout.addView(tvTag, lp);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_auth;
    }

    @Override
    protected PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter();
    }

    @OnClick(R.id.nickname_tv)
    public void editNickname() {
        Intent intent = new Intent(this, NicknameEditActivity.class);
        intent.putExtra("nickName", nickName);
        // The current nickname is passed along so the editor starts from it; the result comes back
        // under CODE_TO_EDIT_NICKNAME.
        startActivityForResult(intent, CODE_TO_EDIT_NICKNAME);
    }

    @OnClick(R.id.height_rl)
    public void selectHeight() {
        MySelectDialog mySelectDialog = new MySelectDialog(this);
        List<String> list = new ArrayList<>();
        // Builds the 51 choices from 150 to 200 inclusive as strings; the chosen item is later
        // stored as text, so height stays a string without a unit.
        for (int i = 150; i <= 200; i++) {
            list.add(String.valueOf(i));
        }
        mySelectDialog.setData(list, 0);
        mySelectDialog.setCallback(new MySelectDialog.OnItemSelectCallback() {
            @Override
            public void onItemSelect(Object selectItem) {
                // The "cm" suffix is only for display; the stored value is the bare number, for
                // example "172".
                height = String.valueOf(selectItem);
                tvHeight.setText(selectItem + "cm");
                checkInfo();
            }
        });
        mySelectDialog.show();
    }

    @OnClick(R.id.weight_rl)
    public void selectWeight() {
        MySelectDialog mySelectDialog = new MySelectDialog(this);
        List<String> list = new ArrayList<>();
        // Weight choices run from 40 to 100 inclusive, 61 entries in all.
        for (int i = 40; i <= 100; i++) {
            list.add(String.valueOf(i));
        }
        mySelectDialog.setData(list, 0);
        mySelectDialog.setCallback(new MySelectDialog.OnItemSelectCallback() {
            @Override
            public void onItemSelect(Object selectItem) {
                weight = String.valueOf(selectItem);
                tvWeight.setText(selectItem + "kg");
                checkInfo();
            }
        });
        mySelectDialog.show();
    }

    @OnClick(R.id.constellation_rl)
    public void selectConstellation() {
        // The picker is built once and then reused, so its range and starting date are fixed from
        // the first tap onward.
        if (timePickerView == null) {
            //时间选择器
            Calendar selectedDate = Calendar.getInstance();
            if (birthdayMillis != 0) {
                selectedDate.setTimeInMillis(birthdayMillis);
            } else {
                // Calendar months are zero-based, so month 0 here is January; the time-of-day
                // fields keep the current time.
                selectedDate.set(1990, 0, 1);
            }
            Calendar startDate = Calendar.getInstance();
            // Selectable birth dates run from 1949-01-01 up to 2001-01-01.
            startDate.set(1949, 0, 1);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2001, 0, 1);
            timePickerView = new TimePickerBuilder(UserInfoAuthActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    birthday = sdf.format(date);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // MONTH is zero-based, so one is added before the lookup: a date of 21 March
                    // gives month 3 and day 21 to getConstellation.
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                    constellation = TimeUtils.getConstellation(month, currentDay);
                    tvConstellation.setText(constellation);
                    checkInfo();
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
                        public void onClick(View v) {
                        }
                    })
                    .setItemVisibleCount(9)
                    .setDividerColor(Color.TRANSPARENT)//设置分割线颜色为透明
                    .isAlphaGradient(true)
                    .setRangDate(startDate, endDate)
                    .setDate(selectedDate)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
            // getDialog only has a value in dialog mode, enabled above with isDialog(true); the
            // check guards the layout tweaks.
            Dialog dialog = timePickerView.getDialog();
            if (dialog != null) {

                // Stretching the container to the full width and pinning it to the bottom makes
                // the picker appear as a bottom sheet.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                timePickerView.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    // 修改动画样式
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    // 改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f);
                }
            }
            timePickerView.setTitleText("设置生日");
        }
        timePickerView.show();
    }

    @OnClick(R.id.city_rl)
    public void selectCity() {
        // Taps are ignored until initJsonData has found at least one province, because the picker
        // needs both option lists.
        if (isJsonLoaded) {
            showPickerView();
        }
    }

    private void showPickerView() {// 弹出选择器
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    province = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                    city = options2Items.size() > 0
                            && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2) : "";
                    tvCity.setText(city);
                    checkInfo();
                }
            })
                    .setTitleText("设置城市")
                    .setDividerColor(Color.TRANSPARENT)//设置分割线颜色为透明
                    .build();
            // Both lists are handed over together; options2Items.get(i) supplies the cities shown
            // when province i is selected.
            pvOptions.setPicker(options1Items, options2Items);
            // Preselection happens only when both names are known, by searching for the index pair
            // whose names match, for example province at index 3 and city at index 2 become
            // setSelectOptions(3, 2).
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                boolean isAreaFound = false;
                for (int i = 0; i < options1Items.size(); i++) {
                    JsonBean jsonBean = options1Items.get(i);
                    String name = jsonBean.getName();
                    if (province.equals(name)) {
                        for (int j = 0; j < jsonBean.getCityList().size(); j++) {
                            JsonBean.CityBean cityBean = jsonBean.getCityList().get(j);
                            String cityBeanName = cityBean.getName();
                            if (city.equals(cityBeanName)) {
                                pvOptions.setSelectOptions(i, j);
                                isAreaFound = true;
                                break;
                            }
                        }
                        // The inner break only leaves the city loop; this check stops the province
                        // loop too once a match is found.
                        if (isAreaFound) break;
                    }
                }
            }
        }
        pvOptions.show();
    }

    @OnClick(R.id.profile_tag_label_rl)
    public void selectLabel() {
        Intent intent = new Intent(this, ProfileTagSelectActivity.class);
        // The current list is passed so the chooser can start from it; a null list is sent as a
        // null extra.
        intent.putExtra("tagList", (Serializable) profileTagList);
        startActivityForResult(intent, CODE_SELECT_PROFILE_TAG);
    }

    @OnClick(R.id.hobby_rl)
    public void selectHobby() {
        Intent intent = new Intent(this, HobbySelectActivity.class);
        intent.putExtra("hobbyList", (Serializable) hobbyList);
        startActivityForResult(intent, CODE_SELECT_HOBBY);
    }

    /**
     * One handler serves both inputs; it reads both fields every time, so whichever changed,
     * signature and weChatNum are both current.
     */
    @OnTextChanged(value = {R.id.signature_edt, R.id.wechat_edt}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        signature = edtSignature.getText().toString();
        weChatNum = edtWechat.getText().toString();
        // The counter shows the signature length over 20, for example seven characters give
        // "7/20".
        tvSignatureInputNum.setText(signature.length() + "/20");
        checkInfo();
    }


    /**
     * Every value, including the two tag id strings, must be non-empty; checking all of them on
     * each change keeps the button state correct in either direction.
     */
    private void checkInfo() {
        if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(height)
                && !TextUtils.isEmpty(weight) && !TextUtils.isEmpty(constellation)
                && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(signature)
                && !TextUtils.isEmpty(weChatNum) && !TextUtils.isEmpty(hobbyIds)
                && !TextUtils.isEmpty(profileLabelIds)) {
            tvNextStep.setEnabled(true);
        } else {
            tvNextStep.setEnabled(false);
        }
    }

    private void initJsonData() {//解析数据

        // An unreadable file yields an empty string, which parseData turns into an empty list.
        String JsonData = getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // For each province the city names are copied into a new list at the same index, keeping
        // options2Items parallel to options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);
            }


            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            // This flag is only reached inside the loop, so it stays false when no province was
            // parsed.
            isJsonLoaded = true;
        }
    }

    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // Try-with-resources closes the reader even when reading fails.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are appended without separators; this is harmless for JSON, where line
                // breaks are only whitespace between tokens.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On an IOException the text read so far is returned, which may be empty or partial.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each array element is turned back into text and mapped by Gson onto JsonBean one
                // at a time.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            // Any parse failure ends the loop but keeps the entries already added, so a broken
            // element truncates the list at that point.
            exception.printStackTrace();
        }
        return detail;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored and leave every field as it was; on RESULT_OK the returned
        // intent must hold data.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_TO_EDIT_NICKNAME:
                    nickName = data.getStringExtra("nickName");
                    tvNickname.setText(nickName);
                    break;
                case CODE_SELECT_HOBBY:
                    // The chooser returns the full list, which replaces the old one; setHobby then
                    // redraws the chips and recomputes hobbyIds.
                    hobbyList = (List<TagBean>) data.getSerializableExtra("hobbyList");
                    setHobby();
                    break;
                case CODE_SELECT_PROFILE_TAG:
                    profileTagList = (List<TagBean>) data.getSerializableExtra("tagList");
                    setProfileTag();
                    break;
            }
            // Runs after any accepted result, since each one can complete or clear a required
            // value.
            checkInfo();
        }
    }

    /**
     * Joins ids with commas and no trailing separator: ids 5, 8 and 12 give "5,8,12"; a null or
     * empty list gives an empty string.
     */
    private String getTagIds(List<TagBean> tagList) {
        String tagStr = "";
        if (tagList != null) {
            for (int i = 0; i < tagList.size(); i++) {
                TagBean tagBean = tagList.get(i);
                // The last element is appended without a comma, so the separator only goes between
                // ids.
                if (i == tagList.size() - 1) {
                    tagStr += tagBean.getId();
                } else {
                    tagStr += tagBean.getId() + ",";
                }
            }
        }
        return tagStr;
    }
}
