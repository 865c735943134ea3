/*
 * Shows one switch per status option. An option that is already checked has its switch made
 * unclickable, so it cannot be turned off from its own row. Turning another option on reports that
 * row's position to the registered listener.
 */
package com.belvira.cn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvira.cn.R;
import com.belvira.cn.bean.TagBean;
import com.belvira.cn.view.SwitchButton;

public class OnlineStatusAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {

    public OnlineStatusAdapter() {
        super(R.layout.rv_item_online_status);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TagBean item) {
        helper.setText(R.id.name_tv, item.getName());
        SwitchButton switchButton = helper.getView(R.id.switch_btn);
        switchButton.setChecked(item.isChecked());
        // Clicks are disabled exactly when the item is checked, so the only user action a row can
        // report is switching it on.
        switchButton.setClickEnable(!item.isChecked());
        // The listener is replaced on each bind. It reads getAdapterPosition at click time, so it
        // reports the holder's current position rather than the one at bind time.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                // Only switching on is reported, and nothing happens until a listener has been
                // set.
                if (myClickListener != null && isChecked) {
                    myClickListener.onOnlineMoodSet(helper.getAdapterPosition());
                }
            }
        });

    }

    /**
     * Stays null until setMyClickListener is called.
     */
    private MyClickListener myClickListener;

    public void setMyClickListener(MyClickListener listener) {
        myClickListener = listener;
    }


    public interface MyClickListener {
        void onOnlineMoodSet(int pos);
    }
}
