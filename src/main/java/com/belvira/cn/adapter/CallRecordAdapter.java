/*
 * Binds each call record to a row with avatar, nickname, the call length in minutes and seconds,
 * and a time from TimeUtils.getChatTime.
 */
package com.belvira.cn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.CallRecordBean;
import com.belvira.cn.util.GlideUtils;
import com.belvira.cn.util.TimeUtils;

public class CallRecordAdapter extends BaseQuickAdapter<CallRecordBean, BaseViewHolder> {

    public CallRecordAdapter() {
        super(R.layout.rv_item_call_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallRecordBean item) {
        GlideUtils.loadAvatar(item.getPhoto(), (ImageView) helper.getView(R.id.avatar_iv));
        helper.setText(R.id.nickname_tv, item.getNickname());
        // Integer division and remainder split the seconds: a durationTime of 125 gives 2 and 5
        // for the format string.
        helper.setText(R.id.desc_tv, mContext.getString(R.string.call_record_duration,
                item.getDurationTime() / 60, item.getDurationTime() % 60));
        helper.setText(R.id.time_tv, TimeUtils.getChatTime(item.getCreateTime()));
    }
}
