/*
 * Loads one page of video call cost records for the stored user and shows them in a list, with an
 * empty view when none come back. initData reads userId and user_type from UserPreferenceUtil and
 * asks the presenter. showCostList and clearCostRecordSuccess are the presenter's callbacks.
 * clearVideoCallCostRecord lets a caller ask for deletion of that user's records.
 */
package com.belvira.cn.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvira.cn.R;
import com.belvira.cn.adapter.VideoCallCostAdapter;
import com.belvira.cn.base.BaseMVPFragment;
import com.belvira.cn.bean.VideoCallCostBean;
import com.belvira.cn.contract.VideoCallCostContract;
import com.belvira.cn.presenter.VideoCallCostPresenter;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.EmptyView;

import java.util.List;

public class VideoCallCostDetailFragment extends BaseMVPFragment<VideoCallCostPresenter> implements VideoCallCostContract.View{

    private String sortType = "1";
    private String userId;
    private String queryType;
    private int pageIndex = 1;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private VideoCallCostAdapter adapter;
    private EmptyView emptyView;

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new VideoCallCostAdapter();
        adapter.bindToRecyclerView(recyclerView);

        emptyView = new EmptyView(mContext);
    }

    @Override
    protected void initData() {
        super.initData();
        userId = UserPreferenceUtil.getString("userId","");
        // Any user_type other than "2", including the default "1", maps to query type "1".
        queryType = "2".equals(UserPreferenceUtil.getString("user_type","1")) ? "2" : "1";
        presenter.getVideoCallCostList(userId,sortType,pageIndex, queryType);
    }

    @Override
    protected VideoCallCostPresenter createPresenter() {
        return new VideoCallCostPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_account_detail;
    }

    @Override
    public void showCostList(List<VideoCallCostBean> costBeanList) {
        // The empty view is attached only when a result is null or empty.
        if(costBeanList == null || costBeanList.isEmpty()){
            adapter.setEmptyView(emptyView);
        }
        adapter.setNewData(costBeanList);
    }

    @Override
    public void clearCostRecordSuccess() {
        // Empties the list once the presenter reports that the records were cleared.
        adapter.setNewData(null);
    }

    public void clearVideoCallCostRecord(){
        // Uses the userId read in initData, so it should only be called after initData has run.
        presenter.clearVideoCallCostRecord(userId );
    }
}
