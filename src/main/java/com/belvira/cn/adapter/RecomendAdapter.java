/*
 * Binds recommendation cards laid out in two columns. Each card shows a square photo sized from
 * the screen width, the nickname with a verified badge, a live-type badge, age and city with a sex
 * icon, an online-status line and a horizontal tag row. convert fills each card and passes the
 * status line to showOnlineStatus. The tag RecyclerView gets a new RecomendTagAdapter on every
 * bind, but its layout manager and spacing decoration are added only when the view has none yet.
 */
package com.belvira.cn.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.RecommendBean;
import com.belvira.cn.bean.TagBean;
import com.belvira.cn.util.DpPxConversion;
import com.belvira.cn.util.HorizontalItemDecoration;
import com.belvira.cn.util.SystemUtils;

import java.util.List;

public class RecomendAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {
    private static final int MARGIN = 8;

    public RecomendAdapter() {
        super(R.layout.recomend_item_rv);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean item) {
        ImageView headImg = helper.getView(R.id.head_img);
        ViewGroup.LayoutParams layoutParams = headImg.getLayoutParams();
        int screenWidth = SystemUtils.getDeviceWh(mContext)[0];
        // Two columns share the width left after three 8 dp gaps; e.g. 1080 px at density 3: (1080
        // - 24*3) / 2 = 504 px, used for both width and height.
        int imgWidth = (screenWidth - DpPxConversion.dp2px(mContext, MARGIN) * 3) / 2;
        layoutParams.width = imgWidth;
        layoutParams.height = imgWidth;
        headImg.setLayoutParams(layoutParams);
        TextView nickNameTv = helper.getView(R.id.nick_name_tv);
        nickNameTv.setText(item.getNickname());
        if ("1".equals(item.getAuthenticate())) { // 1 已认证
            nickNameTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_real_certification, 0, 0, 0);
        } else {
            // Any other value, including null, clears the badge, so a recycled card does not keep
            // the previous member's badge.
            nickNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // 陪聊认证状态
        if ("1".equals(item.getLiveType())) {
            helper.setVisible(R.id.beauty_auth_status_iv, true);
        } else {
            helper.setVisible(R.id.beauty_auth_status_iv, false);
        }

        Glide.with(mContext).load(item.getPhoto()).into(headImg);
        TextView ageAndCityTv = helper.getView(R.id.age_and_city_tv);
        ageAndCityTv.setText(mContext.getString(R.string.str_age_and_city, item.getAge(), item.getCity()));
        // Any value other than "2", null included, gets the male icon.
        if ("2".equals(item.getSex())) {//1-男，2-女
            ageAndCityTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.info_female, 0, 0, 0);
        } else {
            ageAndCityTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.info_male, 0, 0, 0);
        }
        showOnlineStatus(helper, item);

        RecyclerView tagRv = helper.getView(R.id.tag_rv);
        // Adding the decoration only when no layout manager is set keeps a recycled card from
        // gaining another 10 dp spacing decoration on every bind.
        if (null == tagRv.getLayoutManager()) {
            tagRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            tagRv.addItemDecoration(new HorizontalItemDecoration(DpPxConversion.dp2px(mContext, 10),
                    false));
        }
        // A new adapter is built per bind, so the row always shows exactly this item's visualize
        // labels.
        RecomendTagAdapter adapter = new RecomendTagAdapter();
        adapter.setNewData(item.getVisualizeLabels());
        tagRv.setAdapter(adapter);
    }


    /**
     * Status "0" shows the last-online text with the default dot. Any other status shows the first
     * mood tag, or nothing when there is none.
     */
    private void showOnlineStatus(BaseViewHolder helper, RecommendBean item) {
        TextView textView = helper.getView(R.id.tv_online_status);
        // The default dot, used for status "0" and for a mood tag without a color.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.circle_online);

        if ("0".equals(item.getStatus())) {
            textView.setText(item.getLastOnLineTimeDesc());
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            List<TagBean> tagList = item.getOnlineMoodV();
            if (tagList == null || tagList.isEmpty()) {
                // With no mood tags, the status view is left empty, as a recycled card may still
                // show its earlier member's status.
                textView.setText("");
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                return;
            }
            TagBean tagBean = tagList.get(0);
            textView.setText(tagBean.getName());

            if (!TextUtils.isEmpty(tagBean.getColor())) {
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.OVAL);
                // A 6 dp round dot tinted with the tag's color replaces the default dot.
                gd.setSize(ConvertUtils.dp2px(6), ConvertUtils.dp2px(6));
                // The color is stored without a leading "#"; a string Color.parseColor cannot read
                // throws IllegalArgumentException here.
                gd.setColor(Color.parseColor("#" + tagBean.getColor()));
                textView.setCompoundDrawablesWithIntrinsicBounds(gd, null, null, null);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }

        }
    }
}
