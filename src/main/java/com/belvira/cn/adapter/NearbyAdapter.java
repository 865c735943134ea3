/*
 * Binds nearby-user rows: avatar, nickname, a combined city and age line, distance, verification
 * badges, signature, online dot, and a greet or chat button. Whether a row shows greet or chat
 * depends on the static MainActivity.greetIdList, shared with other code. The greet and chat views
 * are registered for child clicks so the host can respond to either.
 */
package com.belvira.cn.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvira.cn.R;
import com.belvira.cn.activity.MainActivity;
import com.belvira.cn.bean.NearbyUserBean;
import com.belvira.cn.util.GlideUtils;

/**
 * 附近列表Adapter
 */
public class NearbyAdapter extends BaseQuickAdapter<NearbyUserBean, BaseViewHolder> {


    public NearbyAdapter() {
        super(R.layout.rv_item_nearby);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyUserBean item) {

        RoundedImageView headImage = helper.getView(R.id.head_img);
        GlideUtils.loadAvatar(item.getPhoto(), headImage);
        helper.setText(R.id.tv_nickname, item.getNickname());
        String cityStr = item.getCity();
        String ageStr = item.getAge();
        // With city "X" and age "20" the line shows "X丨20". With city "X" and an empty age it
        // shows "X". If the city is empty, the age is shown as-is, even when it is also empty.
        if (!TextUtils.isEmpty(cityStr) && !TextUtils.isEmpty(ageStr)) {
            helper.setText(R.id.age_and_city_tv, cityStr + "丨" + ageStr);
        } else if (!TextUtils.isEmpty(cityStr)) {
            helper.setText(R.id.age_and_city_tv, cityStr);
        } else {
            helper.setText(R.id.age_and_city_tv, ageStr);
        }
        helper.setText(R.id.tv_distance, item.getDistance());

        // Only the exact string "1" shows the auth flag. Null or any other value hides it.
        if ("1".equals(item.getAuthenticate())) {
            helper.setVisible(R.id.auth_flag_iv, true);
        } else {
            helper.setVisible(R.id.auth_flag_iv, false);
        }

        // A liveType of "1" shows the badge and adds a 1.5dp pink avatar border. The else branch
        // resets the border width to 0 because holders are reused and would otherwise keep a
        // previous row's border.
        if ("1".equals(item.getLiveType())) {
            helper.setVisible(R.id.beauty_verify_iv, true);
            headImage.setBorderColor(Color.parseColor("#FFF67F9A"));
            headImage.setBorderWidth((float) ConvertUtils.dp2px(1.5f));
        } else {
            helper.setVisible(R.id.beauty_verify_iv, false);
            headImage.setBorderWidth(0.0f);
        }

        String signature = item.getSignature();
        // An empty or null signature is replaced by a placeholder string resource.
        helper.setText(R.id.signature_tv, TextUtils.isEmpty(signature) ? mContext.getString(R.string.str_signature_empty) : signature);

        // Members in the shared greet list show the chat button instead of greet. A row only
        // changes after it is rebound, for example by a notify call.
        if (MainActivity.greetIdList.contains(item.getMemberId())) {
            helper.setVisible(R.id.message_chat_tv, true);
            helper.setVisible(R.id.greet_tv, false);
        } else {
            helper.setVisible(R.id.greet_tv, true);
            helper.setVisible(R.id.message_chat_tv, false);
        }

        // online
        helper.setVisible(R.id.online_flag_view, !"0".equals(item.getStatus()));

        // Both buttons go to the adapter's child-click listener, distinguished by view id.
        helper.addOnClickListener(R.id.greet_tv, R.id.message_chat_tv);

    }
}
