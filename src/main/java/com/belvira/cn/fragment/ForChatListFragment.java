/*
 * Shows the users currently asking to chat, loaded only by pull-to-refresh, with load-more turned
 * off. initData starts an automatic refresh, so the first load and later pulls both go through
 * onRefresh and ask the presenter for page 1. Each reply replaces the list. The call button sends
 * a request through the presenter, and success opens the call screen for the last tapped member.
 * Instant-message events from EventBus remove members or add them at the top while the screen is
 * shown.
 */
package com.belvira.cn.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvira.cn.R;
import com.belvira.cn.activity.UserInfoActivity;
import com.belvira.cn.activity.VideoCallActivity;
import com.belvira.cn.adapter.ForChatAdapter;
import com.belvira.cn.base.BaseMVPFragment;
import com.belvira.cn.bean.ForChatUserBean;
import com.belvira.cn.bean.IMBaseBean;
import com.belvira.cn.bean.VideoCallBean;
import com.belvira.cn.contract.ForChatListContract;
import com.belvira.cn.presenter.ForChatListPrenter;
import com.belvira.cn.view.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ForChatListFragment extends BaseMVPFragment<ForChatListPrenter> implements
    ForChatListContract.View {

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout smartRefreshLayout;

  private ForChatAdapter forChatAdapter;
  private EmptyView emptyView;
  /**
   * Set on every child click, the avatar included; sendForChatRequestSuccess uses the latest
   * value.
   */
  private String targetId;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_for_chat_fragment;
  }

  @Override
  public boolean isRegisterEventBus() {
    // Lets the base class register this fragment, so onUserJoinedOrExitForChat receives events.
    return true;
  }

  @Override
  protected void initView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    forChatAdapter = new ForChatAdapter();
    emptyView = new EmptyView(mContext);
    emptyView.setEmptyText("暂无求聊用户");
    forChatAdapter.bindToRecyclerView(recyclerView);

    forChatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ForChatUserBean forChatUserBean = forChatAdapter.getData().get(position);
        targetId = String.valueOf(forChatUserBean.getMemberId());
        switch (view.getId()) {
          case R.id.call_tv:
            presenter.sendForChatRequest(targetId, "1");
            break;
          case R.id.avatar_iv:
            UserInfoActivity.startUserInfoActivity(mContext, forChatUserBean.getMemberId());
            break;
          default:
            break;
        }
      }
    });

    // Only one page is ever loaded; refresh always asks for page 1.
    smartRefreshLayout.setEnableLoadMore(false);
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getForChatList(1);
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    // Starts the refresh animation with no delay and fires the refresh listener, so the first load
    // reuses the pull path.
    smartRefreshLayout.autoRefresh(0);
  }

  @Override
  protected ForChatListPrenter createPresenter() {
    return new ForChatListPrenter();
  }

  @Override
  public void showLoading() {
  }

  @Override
  public void hideLoading() {
    super.hideLoading();
    smartRefreshLayout.finishRefresh();
  }

  @Override
  public void showForChatList(List<ForChatUserBean> forChatUserBeans) {
    forChatAdapter.setNewData(forChatUserBeans);
    // Set after the data, so it shows only when the reply is empty.
    forChatAdapter.setEmptyView(emptyView);
  }

  @Override
  public void sendForChatRequestSuccess(VideoCallBean videoCallBean) {
    VideoCallActivity.startVideoCallActivity(mContext, videoCallBean, targetId);
  }

  @Subscribe
  public void onUserJoinedOrExitForChat(IMBaseBean<ForChatUserBean> bean) {
    // type "23": the user left the for-chat list
    if ("23".equals(bean.getType())) {
      // Index loop so remove(i) can take the position; returns after the first match, so at most
      // one row is removed.
      for (int i = 0; i < forChatAdapter.getData().size(); i++) {
        if (forChatAdapter.getData().get(i).getMemberId() == bean.getBody().getMemberId()) {
          forChatAdapter.remove(i);
          return;
        }
      }
    } else {
      // Any other type inserts at the top, unless the member is already listed.
      for (ForChatUserBean user : forChatAdapter.getData()) {
        if (user.getMemberId() == bean.getBody().getMemberId()) {
          return;
        }
      }
      // Inserted at index 0, so the newest member is shown first.
      forChatAdapter.addData(0, bean.getBody());
    }
  }
}
