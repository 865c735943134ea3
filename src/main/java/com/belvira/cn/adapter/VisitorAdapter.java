/*
 * Binds a FansBean into a visitor row. It loads the avatar through GlideUtils, shows the nickname,
 * puts only the city into age_and_city_tv and sets a fixed signature text. No click handling is
 * registered here.
 */
package com.belvira.cn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.FansBean;
import com.belvira.cn.util.GlideUtils;

/**
 * 访客列表
 */
public class VisitorAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {

    public VisitorAdapter() {
        super(R.layout.rv_item_visitors);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean item) {
        //头像
        GlideUtils.loadAvatar(item.getPhoto(), (ImageView) helper.getView(R.id.avatar_iv));
        //名字
        helper.setText(R.id.name_tv, item.getNickname());
        //年龄城市
        helper.setText(R.id.age_and_city_tv,item.getCity());
        //个性签名
        helper.setText(R.id.signature_tv,"这里是签名");
    }
}
