/*
 * Shows the content text of each topic entry in an rv_item_topic row, bound item by item in
 * convert.
 */
package com.belvira.cn.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.TopicBean;

public class TopicAdapter extends BaseQuickAdapter<TopicBean.ContentArrayBean, BaseViewHolder> {

    public TopicAdapter() {
        super(R.layout.rv_item_topic);

    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean.ContentArrayBean item) {
        TextView textView = helper.getView(R.id.text_view);
        textView.setText(item.getContent());
    }
}
