/*
 * Collects a nickname, gender and birthday for a user and submits them. The LoginInfoBean passed
 * under the "info" extra supplies a male default nickname, a female default nickname and an
 * optional birthday, and initView fills the form from it. Switching gender swaps in the matching
 * default nickname. The birthday picker is built on the first tap and writes the chosen date back
 * to the birthday string. Confirm sends nickname, birthday and gender to the presenter;
 * commitSuccess saves nickname and sex and opens hobby selection, while commitFail shows the
 * message as a toast.
 */
package com.belvira.cn.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.LoginInfoBean;
import com.belvira.cn.contract.PersonalInfoPerfectContract;
import com.belvira.cn.presenter.PersonalInfoPerfectPresenter;
import com.belvira.cn.util.TimeUtils;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.UserPreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.jessyan.autosize.internal.CancelAdapt;

public class PerfectInfomationActivity extends BaseMVPActivity<PersonalInfoPerfectPresenter> implements PersonalInfoPerfectContract.View, CancelAdapt {
	
	@BindView(R.id.gender_rg)
	RadioGroup rgGender;
	@BindView(R.id.edt_nick_name)
	EditText edtNickName;
	@BindView(R.id.birthday_select_tv)
	TextView tvBirthday;
	
	@BindView(R.id.confirm_tv)
	TextView tvConfirm;
	
	/**
	 * Defaults for male and female, taken from the login bean and swapped into the nickname field
	 * when the gender changes.
	 */
	private String defaultNickname;
	private String defaultWomanNickname;
	
	/**
	 * "1" means male and "2" means female, matching the radio ids handled in the listener in
	 * initView.
	 */
	private String gender = "1";
	private LoginInfoBean loginInfo;
	private static final String INFO = "info";
	
	private TimePickerView timePickerView;
	/**
	 * Used only as the date the picker opens on when it is first built.
	 */
	private long birthdayMillis;
	private static final String BIRTHDAY_TIME_FORMAT = "yyyy-MM-dd";
	
	/**
	 * A yyyy-MM-dd string that is set in initView and on each picker selection, and sent unchanged
	 * on confirm.
	 */
	private String birthday;
	
	@Override
	protected void getBundleData() {
		super.getBundleData();
		// initView reads from this bean, so the activity expects the "info" extra that
		// startPerfectInfomationActivity puts in.
		loginInfo = (LoginInfoBean)getIntent().getSerializableExtra(INFO);
	}
	
	@Override
	protected void initView() {
		defaultNickname = loginInfo.getNickname();
		defaultWomanNickname = loginInfo.getNicknameWomen();
		edtNickName.setText(defaultNickname);
		// Moves the cursor to the end of the prefilled name; this is skipped when the name is
		// empty.
		if(!TextUtils.isEmpty(defaultNickname)){
			edtNickName.setSelection(defaultNickname.length());
		}
		
		if(!TextUtils.isEmpty(loginInfo.getBirthday())){
			// The stored birthday is read as epoch milliseconds; a non-numeric string makes
			// Long.parseLong throw NumberFormatException.
			birthdayMillis = Long.parseLong(loginInfo.getBirthday());
		}else{
			Calendar calendar = Calendar.getInstance();
			// Calendar months are zero-based, so 9 is October and the default is 27 October 1998,
			// keeping the current time of day.
			calendar.set(1998, 9, 27);
			birthdayMillis = calendar.getTimeInMillis();
		}
		
		// For the default date this yields "1998-10-27".
		birthday = TimeUtils.getTime(birthdayMillis, BIRTHDAY_TIME_FORMAT);
		tvBirthday.setText(birthday);
		
		//切换性别时更新性别和默认昵称
		rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each switch overwrites whatever the user typed with that gender's default
				// nickname; any other id leaves the gender unchanged.
				switch (checkedId){
					case R.id.rb_male:

						gender = "1";
						edtNickName.setText(PerfectInfomationActivity.this.defaultNickname);
						if(!TextUtils.isEmpty(defaultNickname)){
							edtNickName.setSelection(defaultNickname.length());
						}
						break;
					case R.id.rb_female:

						gender = "2";
						edtNickName.setText(PerfectInfomationActivity.this.defaultWomanNickname);
						if(!TextUtils.isEmpty(defaultWomanNickname)){
							edtNickName.setSelection(defaultWomanNickname.length());
						}
						break;
				}
			}
		});
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected PersonalInfoPerfectPresenter createPresenter() {
		return new PersonalInfoPerfectPresenter();
	}
	
	@OnClick(R.id.confirm_tv)
	public void commitInfo(){
		// The text is sent as typed, and the fourth argument to commitPersonalInfo is always an
		// empty string here.
		String nickname = edtNickName.getText().toString();
		//提交个人信息
		presenter.commitPersonalInfo(nickname, birthday, gender, "");
		
	}
	
	
	@OnClick(R.id.birthday_select_tv)
	public void selectBirthday(){


		// Built only once and reused, so later taps reopen the same picker, and birthdayMillis
		// affects only its first date.
		if (timePickerView == null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(birthdayMillis);
			//时间选择器
			Calendar startCalendar = Calendar.getInstance();
			// With zero-based months, the selectable range runs from 1 January 1949 to 1 January
			// 2001.
			startCalendar.set(1949, 0, 1);
			Calendar endCalendar = Calendar.getInstance();
			endCalendar.set(2001, 0, 1);
			timePickerView = new TimePickerBuilder(PerfectInfomationActivity.this, new OnTimeSelectListener() {
				@Override
				public void onTimeSelect(Date date, View v) {
					// Uses the same pattern as initView, so the label and the submitted value keep
					// one format.
					SimpleDateFormat sdf = new SimpleDateFormat(BIRTHDAY_TIME_FORMAT);
					birthday = sdf.format(date);
					tvBirthday.setText(birthday);
				}
			}).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
				@Override
				public void onTimeSelectChanged(Date date) {
				}
			}).
							isDialog(true)
					.addOnCancelClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
						}
					})

					.setItemVisibleCount(9)
					.setDividerColor(Color.TRANSPARENT)
					.isAlphaGradient(true)
					.setRangDate(startCalendar, endCalendar)
					.setDate(calendar)
					.setType(new boolean[]{true, true, true, false, false, false})
					.build();
			// Because of isDialog(true) the picker lives in a dialog, which is restyled here into
			// a full-width bottom sheet with a slide animation and a 30% dim.
			Dialog dialog = timePickerView.getDialog();
			if (dialog != null) {
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
				params.leftMargin = 0;
				params.rightMargin = 0;
				timePickerView.getDialogContainerLayout().setLayoutParams(params);
				Window dialogWindow = dialog.getWindow();
				if (dialogWindow != null) {
					dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
					dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
					dialogWindow.setDimAmount(0.3f);
				}
			}
			timePickerView.setTitleText("设置生日");
		}
		timePickerView.show();

	}


	@Override
	public void commitSuccess(LoginInfoBean info) {
		//保存昵称和性别
		UserPreferenceUtil.putString("nickName", info.getNickname());
		// These keys hold the profile values saved locally after a successful submit.
		UserPreferenceUtil.putString("userSex", info.getSex());
		
		//选择兴趣爱好，再完善个性标签
		HobbySelectActivity.perfectHobby(PerfectInfomationActivity.this, info);
		// Finishes so that going back from hobby selection does not return to this screen.
		finish();
	}
	
	@Override
	public void commitFail(String string) {
		ToastUtils.showToast(string);
	}
	
	@OnClick(R.id.back_iv)
	public void back(){
		finish();
	}
	
	@Override
	public int getLayoutResId() {
		return R.layout.activity_perfect_infomation;
	}
	
	/**
	 * Stores the bean under INFO, the same key that getBundleData reads back.
	 */
	public static void startPerfectInfomationActivity(Context context, LoginInfoBean info){
		Intent intent = new Intent(context, PerfectInfomationActivity.class);
		intent.putExtra(INFO, info);
		context.startActivity(intent);
		
	}
}
