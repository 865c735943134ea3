/*
 * Shows a list of online-status tags and remembers which one the user picked. initData asks the
 * presenter for the list, which arrives through showOnlineList. That method checks the tag whose
 * id matches the "onlineMood" preference, or the first tag if none matches, and then hands the
 * list to the adapter. Tapping an item sends its id to the presenter, stores it under the same
 * preference key and rechecks the list so only the tapped item stays checked.
 */
package com.belvira.cn.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvira.cn.R;
import com.belvira.cn.adapter.OnlineStatusAdapter;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.TagBean;
import com.belvira.cn.contract.OnlineStatusContract;
import com.belvira.cn.presenter.OnlineStatusPresenter;
import com.belvira.cn.util.UserPreferenceUtil;

import java.util.List;

public class OnlineStatusActivity extends BaseMVPActivity<OnlineStatusPresenter> implements OnlineStatusContract.View {
    @BindView(R.id.online_status_rv)
    RecyclerView recyclerView;
    private OnlineStatusAdapter onlineStatusAdapter;

    @Override
    protected OnlineStatusPresenter createPresenter() {
        return new OnlineStatusPresenter();
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        onlineStatusAdapter = new OnlineStatusAdapter();
        recyclerView.setAdapter(onlineStatusAdapter);
        onlineStatusAdapter.setMyClickListener(new OnlineStatusAdapter.MyClickListener() {
            @Override
            public void onOnlineMoodSet(int position) {
                //点击选中的item标签
                TagBean tagBean = onlineStatusAdapter.getData().get(position);
                // The preference is written straight after this call in the same handler, so the
                // stored choice does not wait on any result from the presenter.
                presenter.setOnlineMood(tagBean.getId());
                UserPreferenceUtil.putString("onlineMood", tagBean.getId());
                //只选中点击的项，其余设为不选中
                for (int i = 0; i < onlineStatusAdapter.getData().size(); i++) {
                    TagBean bean = onlineStatusAdapter.getData().get(i);
                    if (i == position) {
                        bean.setChecked(true);
                    } else {
                        bean.setChecked(false);
                    }
                }
                // Refreshes the whole list because both the old and the new checked rows may have
                // changed.
                onlineStatusAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getOnlineStatusList();
    }

    @Override
    public void showOnlineList(List<TagBean> list) {
        // A null or empty list skips the marking and goes straight to setNewData.
        if (list != null && !list.isEmpty()) {
            String id = UserPreferenceUtil.getString("onlineMood", "");
            boolean setTagSelected = false;
            for (TagBean tagBean : list) {
                // Stops at the first match, so at most one tag is checked by this loop.
                if(tagBean.getId().equals(id)){
                    tagBean.setChecked(true);
                    setTagSelected = true;
                    break;
                }
            }
            if(!setTagSelected){
                // Falls back to the first tag so that one item always shows as selected when the
                // list is non-empty.
                list.get(0).setChecked(true);
            }
        }
        onlineStatusAdapter.setNewData(list);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_online_status;
    }
}
