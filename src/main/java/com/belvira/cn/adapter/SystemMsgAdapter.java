/*
 * Binds system messages, reading each text from the custom message bean decoded from the
 * MessageInfo and showing its send time formatted by DateTimeUtil.
 */
package com.belvira.cn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.belvira.cn.R;

import java.util.Date;

public class SystemMsgAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {

    public SystemMsgAdapter() {
        super(R.layout.rv_item_system_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item) {
        helper.setText(R.id.content_tv, MessageInfoUtil.messageInfoToCustomMessageBean(item).data.content);
        // msgTime is in seconds and Date expects milliseconds; the 1000L literal keeps the product
        // in long arithmetic, since e.g. 1,700,000,000 × 1000 is far beyond the int range.
        helper.setText(R.id.time_tv, DateTimeUtil.getTimeFormatText(new Date(item.getMsgTime() * 1000L)));
    }
}
