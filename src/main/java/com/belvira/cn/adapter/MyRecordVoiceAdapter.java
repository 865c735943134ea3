/*
 * Binds the user's own voice recordings: the formatted creation time, the duration in seconds, a
 * review-status label colored by status, and a click hook on the play area.
 */
package com.belvira.cn.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.VoiceBean;
import com.belvira.cn.util.TimeUtils;

public class MyRecordVoiceAdapter extends BaseQuickAdapter<VoiceBean, BaseViewHolder> {

    public MyRecordVoiceAdapter() {
        super(R.layout.rv_item_my_record_voice);
    }

    @Override
    protected void convert(final BaseViewHolder helper, VoiceBean item) {
        // The creation time arrives as a string timestamp. When it is null or empty, the time view
        // is left untouched, so a recycled row keeps its old text. A non-numeric value makes
        // Long.parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.create_time_tv, TimeUtils.timestampToStr(Long.parseLong(item.getCreateTime()), "yyyy-MM-dd HH:mm"));
        }
        helper.setText(R.id.duration_tv, mContext.getString(R.string.str_record_seconds, item.getDuration()));

        TextView textView = helper.getView(R.id.auth_status_tv);
        // Status 1 gets a grey label, while 0 and 2 get red labels with distinct text. Any other
        // value matches no case, and the recycled label keeps its previous text and color.
        switch (item.getStatus()) {
            case 1:
                textView.setText("已发布");
                textView.setTextColor(Color.parseColor("#A3A6AC"));
                break;
            case 2:
                textView.setText("审核失败");
                textView.setTextColor(Color.parseColor("#F54F63"));
                break;
            case 0:
                textView.setText("审核中");
                textView.setTextColor(Color.parseColor("#F54F63"));
                break;
        }


        helper.addOnClickListener(R.id.voice_play_layout);
    }
}
