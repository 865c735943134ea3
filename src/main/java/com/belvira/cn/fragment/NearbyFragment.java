/*
 * Lists either nearby users or new users in a pull-to-refresh list, chosen by a flag passed
 * through getInstance. Refresh, load-more, location events and filter all ask the presenter for a
 * page. The presenter answers through getNearbySuccess or greetSuccess, which update the adapter
 * and the paging state. Row taps open a user's profile, and the greet and message buttons in a row
 * send a greeting or open a one-to-one chat. Gift events download an SVGA animation and play it
 * once over the list.
 */
package com.belvira.cn.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.belvira.cn.R;
import com.belvira.cn.activity.ChatActivity;
import com.belvira.cn.activity.UserInfoActivity;
import com.belvira.cn.adapter.NearbyAdapter;
import com.belvira.cn.base.BaseMVPFragment;
import com.belvira.cn.bean.GiftSendEvent;
import com.belvira.cn.bean.LocationUpdatedEvent;
import com.belvira.cn.bean.NearbyUserBean;
import com.belvira.cn.contract.NearbyContract;
import com.belvira.cn.presenter.NearbyPresenter;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.EmptyView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NearbyFragment extends BaseMVPFragment<NearbyPresenter> implements NearbyContract.View {
  /**
   * Argument key for the list choice; a missing key leaves the nearby list.
   */
  private static final String IS_NEARBY = "isNearby";
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.svg_iv)
  SVGAImageView svgaImageView;
  private NearbyAdapter nearbyAdapter;

  /**
   * Next page to request on load-more; each successful load moves it on by one.
   */
  private int pageIndex = 1;
  /**
   * Tells getNearbySuccess whether to append or replace; set by load-more and cleared by every
   * refresh.
   */
  private boolean loadMore;
  private EmptyView emptyView;
  /**
   * Row whose greet or message button was last tapped, read when greetSuccess arrives.
   */
  private int currentPosition;
  private String mUserId;

  /**
   * Filter sent only with the nearby list request; empty until filter is called.
   */
  private String sex = "";
  private boolean isNearby = true;
  private SVGAParser svgaParser;

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_same_city;
  }

  /**
   * Stores the list choice in the arguments so initData can read it back.
   */
  public static NearbyFragment getInstance(boolean isNearby) {
    NearbyFragment nearbyFragment = new NearbyFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean(IS_NEARBY, isNearby);
    nearbyFragment.setArguments(bundle);
    return nearbyFragment;
  }

  @Override
  protected NearbyPresenter createPresenter() {
    return new NearbyPresenter();
  }

  @Override
  protected void initView() {
    svgaParser = new SVGAParser(getActivity());

    mUserId = UserPreferenceUtil.getString("userId", "");
    nearbyAdapter = new NearbyAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    nearbyAdapter.bindToRecyclerView(recyclerView);
    nearbyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the profile of the member in the tapped row.
        UserInfoActivity.startUserInfoActivity(mContext,
            nearbyAdapter.getData().get(position).getMemberId());
      }
    });
    nearbyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored so greetSuccess knows which row to update.
        currentPosition = position;
        NearbyUserBean nearbyUserBean = nearbyAdapter.getData().get(position);
        switch (view.getId()) {
          case R.id.greet_tv:
            presenter.greet(mUserId, nearbyUserBean.getMemberId());
            break;
          case R.id.message_chat_tv:
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(String.valueOf(nearbyUserBean.getMemberId()));
            chatInfo.setChatName(nearbyUserBean.getNickname());
            chatInfo.setPhoto(nearbyUserBean.getPhoto());

            ChatActivity.startChatActivity(getActivity(), chatInfo);
            break;
        }
      }
    });

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        loadMore = true;
        // Requests pageIndex, which is 2 after a refresh, so the first load-more asks for the
        // second page.
        if (isNearby) {
          presenter.getNearbyList(pageIndex, sex);
        } else {
          presenter.getNewUserList(pageIndex);
        }
      }
    });
  }

  /**
   * Always asks for page 1 and clears loadMore so the result replaces the list.
   */
  private void refreshData() {
    loadMore = false;
    if (isNearby) {
      presenter.getNearbyList(1, sex);
    } else {
      presenter.getNewUserList(1);
    }
  }

  @Override
  protected void initData() {
    super.initData();

    Bundle bundle = getArguments();
    if (bundle != null) {
      // Read before autoRefresh so the first request goes to the chosen list.
      isNearby = bundle.getBoolean(IS_NEARBY, true);
    }

    // Starts a refresh with no delay, which runs the refresh listener and so refreshData.
    refreshLayout.autoRefresh(0);
  }

  @Override
  public void getNearbySuccess(List<NearbyUserBean> list) {
    // Both indicators are finished because the callback does not track which one started the
    // request.
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    if (loadMore) {
      nearbyAdapter.addData(list);
    } else {
      // A refresh resets the counter before the increment below, so pageIndex is 2 after a refresh
      // and 4 after two more load-mores.
      pageIndex = 1;
      nearbyAdapter.setNewData(list);
    }
    pageIndex++;

    setEmptyView();
  }

  @Override
  public void greetSuccess() {
    // getViewByPosition gives null for a row that is not on screen; in that case the row is
    // rebound with notifyItemChanged instead of having its buttons swapped.
    TextView tvGreet = (TextView) nearbyAdapter.getViewByPosition(currentPosition, R.id.greet_tv);
    TextView tvMessageChat = (TextView) nearbyAdapter.getViewByPosition(currentPosition, R.id.message_chat_tv);
    if (tvGreet != null && tvMessageChat != null) {
      tvGreet.setVisibility(View.INVISIBLE);
      tvMessageChat.setVisibility(View.VISIBLE);
    } else {
      nearbyAdapter.notifyItemChanged(currentPosition);
    }
  }

  private void setEmptyView() {
    // A new empty view is set after every successful load; the adapter shows it only while its
    // data is empty.
    emptyView = new EmptyView(mContext);
    emptyView.setEmptyText("暂无附近的人");
    nearbyAdapter.setEmptyView(emptyView);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public boolean isRegisterEventBus() {
    // Answers true; the two @Subscribe handlers below rely on this fragment being registered with
    // EventBus.
    return true;
  }

  @Subscribe
  public void onLocationUpdated(LocationUpdatedEvent event) {
    // Only the nearby list depends on location, so the new-user list ignores this event.
    if (isNearby) {
      refreshData();
    }
  }

  /**
   * Stores the filter and reloads from page 1; in new-user mode the value is kept but not sent.
   */
  public void filter(String sex) {
    this.sex = sex;

    refreshData();
  }

  @Subscribe
  public void playGiftAnimation(GiftSendEvent giftSendEvent) {
    try {
      // An effects value that is not a valid URL is only logged, and no animation plays.
      svgaParser.decodeFromURL(new URL(giftSendEvent.getEffects()), callBack);
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Set when the fragment is constructed, so it exists before any gift event can reach
   * playGiftAnimation.
   */
  private SVGAParser.ParseCompletion callBack = new SVGAParser.ParseCompletion() {
    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
      // The decode can finish after the activity is gone, so the views are touched only while it
      // is alive.
      if (ActivityUtils.isActivityAlive(getActivity())) {
        svgaImageView.setVideoItem(videoItem);
        // Plays the effect once.
        svgaImageView.setLoops(1);
        svgaImageView.setCallback(new SVGACallback() {
          @Override
          public void onPause() {

          }

          @Override
          public void onFinished() {
            if (ActivityUtils.isActivityAlive(getActivity())) {
              // Checked again because the animation ends even later than the decode.
              svgaImageView.setBackgroundColor(Color.TRANSPARENT);
            }
          }

          @Override
          public void onRepeat() {
          }

          @Override
          public void onStep(int frame, double percentage) {
          }
        });

        svgaImageView.startAnimation();
      }
    }

    @Override
    public void onError() {
      ToastUtils.showToast(R.string.gift_animation_play_fail);
    }
  };
}
