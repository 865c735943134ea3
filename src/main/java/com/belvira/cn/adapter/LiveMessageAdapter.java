/*
 * Renders live-room chat lines, styling the one text view by message kind. Tips get green text.
 * Other messages get white text, on the same dark background as tips when self-sent and on a
 * second background otherwise.
 */
package com.belvira.cn.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.modules.message.LiveMessageBean;
import com.belvira.cn.R;

public class LiveMessageAdapter extends BaseQuickAdapter<LiveMessageBean, BaseViewHolder> {

    public LiveMessageAdapter() {
        super(R.layout.rv_item_live_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveMessageBean item) {
        TextView textView = helper.getView(R.id.message_tv);
        // Every branch sets both text color and background, so a recycled row never keeps the
        // previous message's styling.
        if (item.isTips()) {
            textView.setTextColor(Color.GREEN);
            textView.setBackgroundResource(R.drawable.solid_80000000_corner_2_bg);
        } else {
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            if (item.isSelfSend()) {
                textView.setBackgroundResource(R.drawable.solid_80000000_corner_2_bg);
            } else {
                textView.setBackgroundResource(R.drawable.solid_8b7b8b_corner_2_bg);
            }
        }
        helper.setText(R.id.message_tv, item.getContent());
    }
}
