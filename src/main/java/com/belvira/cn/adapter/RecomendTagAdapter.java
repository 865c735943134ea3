/*
 * Binds one chip of a recommendation card's horizontal tag row, showing only the tag's name.
 */
package com.belvira.cn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.TagBean;

public class RecomendTagAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {
    public RecomendTagAdapter() {
        super(R.layout.recomend_tag_item_rv);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean item) {
        helper.setText(R.id.tag_tv, item.getName());
    }
}
