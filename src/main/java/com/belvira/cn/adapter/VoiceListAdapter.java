/*
 * Binds voice items as cards. The avatar is sized from the list's height, followed by the duration
 * in seconds, the nickname, and an age and city line with a sex icon. Taps on the play button go
 * through BaseQuickAdapter's child-click mechanism. setRecyclerViewHeight stores a new height and
 * rebinds every row so the sizes update.
 */
package com.belvira.cn.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvira.cn.R;
import com.belvira.cn.bean.VoiceBean;
import com.belvira.cn.util.SystemUtils;

/**
 * 语音对话列表
 */
public class VoiceListAdapter extends BaseQuickAdapter<VoiceBean, BaseViewHolder> {

    /**
     * List height in pixels; 0 makes convert fall back to the device height.
     */
    private int recyclerViewHeight;

    public VoiceListAdapter(int recyclerViewHeight) {
        super(R.layout.rv_item_voice);
        this.recyclerViewHeight = recyclerViewHeight;
    }

    public void setRecyclerViewHeight(int recyclerViewHeight) {
        this.recyclerViewHeight = recyclerViewHeight;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceBean item) {
        RoundedImageView avatarIv = helper.getView(R.id.avatar_iv);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarIv.getLayoutParams();
        // Height is the list height minus 70dp. For example, 1000 px minus 210 px at density 3
        // gives 790. Width is the smaller of height*2/3 (integer division, so 526) and the display
        // width minus 32dp (1080-96=984), which gives 526.
        if (recyclerViewHeight != 0) {
            layoutParams.height = recyclerViewHeight - ConvertUtils.dp2px(70);
        } else {
            // Fallback: the second element of getDeviceWh minus 300dp.
            layoutParams.height = SystemUtils.getDeviceWh(mContext)[1] - ConvertUtils.dp2px(300);
        }
        layoutParams.width = Math.min(layoutParams.height * 2 / 3, SystemUtils.getDisplayWidth(mContext) - ConvertUtils.dp2px(32));
        avatarIv.setLayoutParams(layoutParams);

        helper.setText(R.id.duration_tv, item.getDuration() + "s");
        // The photo is loaded with Glide directly into the same avatar view whose size was just
        // set.
        Glide.with(mContext).load(item.getPhoto()).into((ImageView)helper.getView(R.id.avatar_iv));

        helper.setText(R.id.nick_name_tv, item.getNickname());
        TextView ageAndCityTv = helper.getView(R.id.age_and_city_tv);
        int age = item.getAge();
        String city;
        // An empty or null city is replaced by the str_city_empty placeholder.
        if (TextUtils.isEmpty(item.getCity())) {
            city = mContext.getString(R.string.str_city_empty);
        } else {
            city = item.getCity();
        }
        ageAndCityTv.setText(mContext.getString(R.string.str_age_and_city, age, city));
        // Only sex "2" shows the female icon; any other value, including null, shows the male
        // icon.
        if ("2".equals(item.getSex())) {
            ageAndCityTv.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.info_female), null, null, null);
        } else {
            ageAndCityTv.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.info_male), null, null, null);
        }

        // Registers play_iv for child clicks, which are delivered through the adapter's item-child
        // click listener.
        helper.addOnClickListener(R.id.play_iv);
    }
}
