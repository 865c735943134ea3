/*
 * Shows the signed-in user's fans as a paged list with pull-to-refresh and load-more, filled by
 * the presenter through the View callbacks. initData reads the stored user id and type and asks
 * for the first page. Refresh asks for page 1, load-more asks for pageNo, and showFansList
 * replaces or appends by isLoadMore and then advances pageNo. The follow button sends a toggle to
 * the presenter; on success the row's flag is flipped at the remembered position and an
 * AddFavoriteEvent is posted. A call request first asks for video permission, and a successful
 * call reply opens the call screen for the last tapped member.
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

public class FansListFragment extends BaseMVPFragment<FansPresenter> implements
    FansListContract.View {

  /**
   * List type sent with every getFansList call from this class.
   */
  private static final String TYPE_FANS = "2";
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout smartRefreshLayout;
  private FansAdapter fansAdapter;
  private EmptyView emptyView;
  private String targetId;
  private String mUserId;
  private PermissionUtils permissionUtils;

  /**
   * Next page for load-more. After any replace it is reset to 1 and then incremented, so it is 2
   * after a refresh.
   */
  private int pageNo = 1;
  /**
   * Set by whichever listener fired last; showFansList and noFans read it to choose between
   * appending and replacing.
   */
  private boolean isLoadMore;
  /**
   * True only until the first refresh or load-more gesture; after that showLoading skips the base
   * loading view and only the refresh layout's own indicator shows.
   */
  private boolean isFirstLoad = true;

  private String userType;

  /**
   * Adapter index of the row whose follow button was tapped last; addWatchSuccess reads it back
   * when the reply arrives.
   */
  private int currentPosition;

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_fans_list;
  }

  @Override
  protected void initView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    fansAdapter = new FansAdapter();
    fansAdapter.bindToRecyclerView(recyclerView);
    fansAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FansBean fansBean = fansAdapter.getData().get(position);
        // Set on every child click, the avatar included; sendCallRequest and sendVideoCallSuccess
        // use the latest value.
        targetId = String.valueOf(fansBean.getMemberId());
        switch (view.getId()) {
          case R.id.watch_tv:
            currentPosition = position;
            // Not following (0) sends 1; any other value sends 0.
            int addWatch = fansBean.getIsFavorite() == 0 ? 1 : 0;
            presenter.addWatch(fansBean.getMemberId(), addWatch);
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
        isLoadMore = false;
        isFirstLoad = false;
        // Always page 1, whatever pageNo holds; the reply then resets pageNo to 2.
        presenter.getFansList(1, TYPE_FANS);
      }
    });

    smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        isFirstLoad = false;
        isLoadMore = true;
        presenter.getFansList(pageNo, TYPE_FANS);
      }
    });

    emptyView = new EmptyView(mContext);
    emptyView.setEmptyText("暂无粉丝\n快去展现自己吧～");
  }

  /**
   * 发送视频通话请求
   */
  private void sendCallRequest() {
    if (permissionUtils == null) {
      permissionUtils = new PermissionUtils(getActivity());
    }
    permissionUtils.applyVideoPermission(new PermissionUtils.PermissionCallBack() {
      @Override
      public void success() {
        // Type "2" sends only the target id; any other value, including the empty default, also
        // sends the user's own id.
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
    mUserId = UserPreferenceUtil.getString("userId", "");
    userType = UserPreferenceUtil.getString("user_type", "");
    // pageNo is still 1 and isLoadMore is false here, so the reply replaces the adapter data.
    presenter.getFansList(pageNo, TYPE_FANS);
  }

  @Override
  protected FansPresenter createPresenter() {
    return new FansPresenter();
  }

  @Override
  public void showFansList(List<FansBean> fansBeans) {
    // Example: refresh gives setNewData, then pageNo 1→2; load-more asks page 2, gives addData,
    // then pageNo 2→3.
    if (isLoadMore) {
      fansAdapter.addData(fansBeans);
    } else {
      fansAdapter.setNewData(fansBeans);
    }
    if (!isLoadMore) {
      pageNo = 1;
    }
    pageNo++;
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
    // Both indicators are closed whichever gesture started the request.
    smartRefreshLayout.finishRefresh();
    smartRefreshLayout.finishLoadMore();
  }

  @Override
  public void noFans() {
    // An empty first page or refresh shows the empty view; an empty load-more page leaves the rows
    // already shown.
    if (!isLoadMore) {
      fansAdapter.setEmptyView(emptyView);
    }
  }

  @Override
  public void addWatchSuccess() {
    // The flag is flipped locally with the same rule as the request, without re-reading the
    // server.
    FansBean watchBean = fansAdapter.getData().get(currentPosition);
    if (watchBean.getIsFavorite() == 0) {
      watchBean.setIsFavorite(1);
    } else {
      watchBean.setIsFavorite(0);
    }
    fansAdapter.notifyItemChanged(currentPosition);
    AddFavoriteEvent favoriteEvent = new AddFavoriteEvent();
    favoriteEvent.userId = watchBean.getMemberId();
    favoriteEvent.isFavorite = watchBean.getIsFavorite();
    // Carries the member id and the new flag, so other subscribers can update their copy of that
    // member.
    EventBus.getDefault().post(favoriteEvent);
  }

  @Override
  public void addWatchFail(String msg) {
    ToastUtils.showToast(msg);
  }

  @Override
  public void sendVideoCallSuccess(VideoCallBean videoCallBean) {
    VideoCallActivity.startVideoCallActivity(mContext, videoCallBean, targetId);
  }
}
