/*
 * A full-width dialog showing gifts in a four-column grid and the member's coin count. A gift tap
 * reports its list position, and the recharge tap closes the dialog first; both go to the listener
 * set through setOnGiftClickListener. The coin line is refreshed by calling updateGoldNum.
 */
package com.belvira.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.GiftBean;
import com.belvira.cn.util.UserPreferenceUtil;

import java.util.List;

/**
 * The gifts with their prices and my coins; tapping a gift sends it, "充值" leads to the
 * recharge. The coins shown are the stored ones until updateGoldNum.
 */
public class GiftsDialog extends Dialog {

    private final TextView tvGoldNum;
    private OnGiftClickListener onGiftClickListener;

    /** inRoom: shown in a call's room. */
    public GiftsDialog(Context context, List<GiftBean> giftList, boolean inRoom) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gifts);
        // Full width, with height wrapping the grid.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvGoldNum = findViewById(R.id.gift_gold_num_tv);
        // Starts from stored coinAmount, 0 when none is stored.
        updateGoldNum(UserPreferenceUtil.getInt("coinAmount", 0));
        // Dismisses first, then calls the listener, which must be set before this is tapped.
        findViewById(R.id.gift_charge_tv).setOnClickListener(v -> {
            dismiss();
            onGiftClickListener.onChargeTvClick();
        });
        RecyclerView rvGifts = findViewById(R.id.gifts_rv);
        rvGifts.setLayoutManager(new GridLayoutManager(context, 4));
        BaseQuickAdapter<GiftBean, BaseViewHolder> adapter = new BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.rv_item_gift, giftList) {
            @Override
            protected void convert(BaseViewHolder helper, GiftBean item) {
                helper.setText(R.id.gift_name_tv, item.getName());
                // The price is formatted into the gift_price string.
                helper.setText(R.id.gift_price_tv, mContext.getString(R.string.gift_price, item.getPrice()));
                Glide.with(mContext).load(item.getImagePath()).into((ImageView) helper.getView(R.id.gift_iv));
            }
        };
        // Passes the position, an index into giftList, not the bean; the dialog stays open.
        adapter.setOnItemClickListener((a, view, position) -> onGiftClickListener.sendGift(position));
        rvGifts.setAdapter(adapter);
    }

    public void setOnGiftClickListener(OnGiftClickListener onGiftClickListener) {
        this.onGiftClickListener = onGiftClickListener;
    }

    public void updateGoldNum(int goldNum) {
        // The count is formatted into the gift_gold_num string.
        tvGoldNum.setText(getContext().getString(R.string.gift_gold_num, goldNum));
    }

    public interface OnGiftClickListener {
        void sendGift(int position);

        void onChargeTvClick();
    }
}
