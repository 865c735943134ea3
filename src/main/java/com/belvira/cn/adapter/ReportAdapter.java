/*
 * Lists report reasons as rows of tag names, with a divider under every row except the last.
 */
package com.belvira.cn.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.TagBean;

public class ReportAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {
    public ReportAdapter() {
        super(R.layout.rv_item_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean item) {
        View dividerView = helper.getView(R.id.divider_view);
        helper.setText(R.id.name_tv, item.getName());
        // With 5 reasons, only position 4 hides its divider; both branches set visibility, so a
        // recycled row that was last does not keep its divider hidden.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
    }
}
