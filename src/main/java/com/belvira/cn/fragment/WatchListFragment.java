/*
 * Shows the paged list of members the user follows. Pull-to-refresh and load-more from
 * SmartRefreshLayout both call FansPresenter.getFansList with TYPE_WATCH: refresh asks for page 1
 * and replaces the rows, load more asks for pageNo and appends, and showFansList moves pageNo on
 * after each page. Tapping the follow button calls addWatch with 0, and on success an
 * AddFavoriteEvent is posted and that row removed; tapping the avatar opens the profile. The
 * tapped row's member also becomes targetId, which the video-call request and its success handler
 * use.
 */
package com.belvira.cn.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvira.cn.R;
import com.belvira.cn.activity.UserInfoActivity;
import com.belvira.cn.activity.VideoCallActivity;
import com.belvira.cn.adapter.FansAdapter;
import com.belvira.cn.base.BaseMVPFragment;
import com.belvira.cn.bean.AddFavoriteEvent;
import com.belvira.cn.bean.FansBean;
import com.belvira.cn.bean.VideoCallBean;
import com.belvira.cn.contract.FansListContract;
import com.belvira.cn.presenter.FansPresenter;
import com.belvira.cn.util.PermissionUtils;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 关注列表
 */
public class WatchListFragment extends BaseMVPFragment<FansPresenter> implements FansListContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private FansAdapter fansAdapter;
    private int pageNo = 1;
    private boolean isRefresh;
    /**
     * Only the initial request shows the base loading view; refresh and load more clear this flag
     * and rely on the layout's own indicators.
     */
    private boolean isFirstLoad = true;
    private String mUserId;
    private PermissionUtils permissionUtils;
    private EmptyView emptyView;
    private static final String TYPE_WATCH = "1";
    /**
     * Row index of the last child tap; addWatchSuccess reads and removes that row.
     */
    private int currentPosition;
    private String targetId, userType;

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        fansAdapter = new FansAdapter();
        fansAdapter.setAttention(true);
        fansAdapter.bindToRecyclerView(recyclerView);
        fansAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // currentPosition and targetId are set on every child tap, before the view id is
                // checked.
                currentPosition = position;
                FansBean fansBean = fansAdapter.getData().get(position);
                targetId = String.valueOf(fansBean.getMemberId());
                switch (view.getId()) {
                    case R.id.watch_tv:
                        // The 0 sent with the member id matches isFavorite = 0 in the event posted
                        // on success.
                        presenter.addWatch(fansBean.getMemberId(), 0);
                        break;
                    case R.id.avatar_iv:
                        UserInfoActivity.startUserInfoActivity(mContext, fansBean.getMemberId());
                        break;
                    default:
                        break;
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                isFirstLoad = false;
                // Refresh always asks for page 1 whatever pageNo is; showFansList then resets
                // pageNo.
                presenter.getFansList(1, TYPE_WATCH);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isFirstLoad = false;
                isRefresh = false;
                presenter.getFansList(pageNo, TYPE_WATCH);
            }
        });

        emptyView = new EmptyView(mContext);
        emptyView.setEmptyText("暂无关注的人\n快去寻觅喜欢的那个TA吧～");
    }

    private void sendCallRequest() {
        if (null == permissionUtils) {
            permissionUtils = new PermissionUtils(getActivity());
        }
        permissionUtils.applyVideoPermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                // Runs after video permission is granted. A user_type of "2" sends the request as
                // anchor with only targetId; any other value, including the empty default, sends
                // it as a user together with mUserId.
                if ("2".equals(userType)) {
                    presenter.sendCallRequestByAnchor(targetId);
                } else {
                    presenter.sendCallRequestByUser(mUserId, targetId);
                }
            }

            @Override
            public void fail() {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Both preferences default to an empty string when unset.
        mUserId = UserPreferenceUtil.getString("userId", "");
        userType = UserPreferenceUtil.getString("user_type", "");
        presenter.getFansList(pageNo, TYPE_WATCH);
    }

    @Override
    protected FansPresenter createPresenter() {
        return new FansPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_watch_list;
    }

    @Override
    public void showFansList(List<FansBean> fansBeans) {
        // A refresh sets pageNo to 1 and the increment leaves 2, so the next load more asks for
        // page 2; a load more of page 3 appends and leaves 4. The empty view is handed to the
        // adapter after every page.
        if (isRefresh) {
            fansAdapter.setNewData(fansBeans);
            pageNo = 1;
        } else {
            fansAdapter.addData(fansBeans);
        }
        pageNo++;
        fansAdapter.setEmptyView(emptyView);
    }

    @Override
    public void noFans() {
        fansAdapter.setEmptyView(emptyView);
    }

    @Override
    public void addWatchSuccess() {
        AddFavoriteEvent addFavoriteEvent = new AddFavoriteEvent();
        // The member is read before the row is removed, so the event carries the id of the member
        // who was unfollowed.
        addFavoriteEvent.userId = fansAdapter.getData().get(currentPosition).getMemberId();
        addFavoriteEvent.isFavorite = 0;
        EventBus.getDefault().post(addFavoriteEvent);
        fansAdapter.remove(currentPosition);
    }

    @Override
    public void addWatchFail(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void sendVideoCallSuccess(VideoCallBean videoCallBean) {
        VideoCallActivity.startVideoCallActivity(mContext, videoCallBean, targetId);
    }

    @Override
    public void showLoading() {
        if (isFirstLoad) {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both are finished because either refresh or load more may have started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
