/*
 * On start it asks for the grade of the stored user id, and the single answer fills the icon, the
 * grade name and the experience line. Tapping the title's right text opens the description of all
 * grades.
 */
package com.belvira.cn.activity;

import android.widget.TextView;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.GradeInfoBean;
import com.belvira.cn.contract.MyGradeContract;
import com.belvira.cn.presenter.MyGradePresenter;
import com.belvira.cn.util.GradeUtil;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.TitleBar;

/** My grade and experience; the title's right text opens the description of all grades. */
public class MyGradeActivity extends BaseMVPActivity<MyGradePresenter> implements MyGradeContract.View {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_grade;
    }

    @Override
    protected MyGradePresenter createPresenter() {
        return new MyGradePresenter();
    }

    @Override
    protected void initView() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setOnRightTvClickListener(() -> launchActivity(GradeIntroduceActivity.class));
    }

    @Override
    protected void initData() {
        super.initData();
        // With no stored id the request is sent with an empty string.
        presenter.getGradeInfo(UserPreferenceUtil.getString("userId", ""));
    }

    @Override
    public void showGrade(GradeInfoBean grade) {
        // One grade value drives both the icon and the name; the experience line is formatted from
        // the current experience and the experience of the next grade.
        GradeUtil.showGrade(findViewById(R.id.grade_iv), grade.getGrade());
        ((TextView) findViewById(R.id.grade_tv)).setText(getString(R.string.grade_name, grade.getGrade()));
        ((TextView) findViewById(R.id.experience_tv)).setText(
                getString(R.string.grade_my_experience, grade.getExperience(), grade.getNextExperience()));
    }
}
