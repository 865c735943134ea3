/*
 * Lists call cost records: avatar, nickname, call duration put into the call_duration string,
 * amount and a chat-style timestamp.
 */
package com.belvira.cn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.VideoCallCostBean;
import com.belvira.cn.util.GlideUtils;
import com.belvira.cn.util.TimeUtils;

public class VideoCallCostAdapter extends BaseQuickAdapter<VideoCallCostBean, BaseViewHolder> {

    public VideoCallCostAdapter() {
        super(R.layout.rv_item_account_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCallCostBean item) {
        ImageView avatarIv = helper.getView(R.id.avatar_iv);
        GlideUtils.loadAvatar(item.getPhoto(), avatarIv);
        helper.setText(R.id.nickname_tv, item.getNickname());
        helper.setText(R.id.desc_tv, mContext.getString(R.string.call_duration,
                formatDuration(item.getDurationTime())));
        helper.setText(R.id.sum_tv, String.valueOf(item.getAmount()));
        helper.setText(R.id.time_tv, TimeUtils.getChatTime(item.getCreateTime()));
    }

    /**
     * 格式化时长
     */
    private String formatDuration(int seconds) {
        // Minutes are not wrapped into hours: 125 s gives 02:05 and 3725 s gives 62:05. %02d only
        // pads, so 6000 s gives 100:00.
        int lengthMinutes = seconds / 60;
        int lengthSecond = seconds % 60;
        return String.format("%02d", lengthMinutes) + ":" + String.format("%02d", lengthSecond);
    }
}
