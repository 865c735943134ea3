/*
 * Binds each grade to a row: GradeUtil draws its badge into grade_iv, and two format strings show
 * the grade's name and the experience it needs.
 */
package com.belvira.cn.adapter;

import android.widget.ImageView;

import com.belvira.cn.R;
import com.belvira.cn.bean.GradeIntroduceBean;
import com.belvira.cn.util.GradeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/** A grade's badge and the experience it needs. */
public class GradeIntroduceAdapter extends BaseQuickAdapter<GradeIntroduceBean, BaseViewHolder> {

    public GradeIntroduceAdapter() {
        super(R.layout.rv_item_grade_introduce);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeIntroduceBean item) {
        // The same grade value drives both the badge and the name text, so the two match.
        GradeUtil.showGrade((ImageView) helper.getView(R.id.grade_iv), item.getGrade());
        helper.setText(R.id.grade_tv, mContext.getString(R.string.grade_name, item.getGrade()));
        helper.setText(R.id.experience_tv, mContext.getString(R.string.grade_experience, item.getExperience()));
    }
}
