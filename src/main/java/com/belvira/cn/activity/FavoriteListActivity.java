/*
 * Shows a paged list of liked voice clips, with pull-to-refresh and load-more. Each row can open
 * the poster's profile, play the clip with a wave animation, or start a two-person video call. The
 * refresh and load-more listeners set isRefresh before asking the presenter for a page.
 * showFavoriteVoiceList reads that flag to replace or append rows and to advance pageIndex.
 * targetId is overwritten by every row click and later read by the call request and by
 * sendVideoCallSuccess, so a call always goes to the last clicked row. The first page is requested
 * from initData, and its response uses the adapter built in initView.
 */
package com.belvira.cn.activity;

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
import com.belvira.cn.adapter.MyFavoriteVoiceAdapter;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.VideoCallBean;
import com.belvira.cn.bean.VoiceBean;
import com.belvira.cn.contract.FavoriteListContract;
import com.belvira.cn.presenter.FavoriteListPresenter;
import com.belvira.cn.util.AudioUtil;
import com.belvira.cn.util.PermissionUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.AudioWaveView;
import com.belvira.cn.view.EmptyView;

import java.util.List;

public class FavoriteListActivity extends BaseMVPActivity<FavoriteListPresenter> implements FavoriteListContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Next page to ask for on load-more. It is reset to 1 by a refresh response and then
     * incremented, so after any refresh it holds 2.
     */
    private int pageIndex = 1;

    /**
     * Only the first showLoading call shows the base loading UI; later requests rely on the
     * refresh layout's own indicators.
     */
    private boolean isShowLoading = true;

    private boolean isRefresh = true;

    private MyFavoriteVoiceAdapter favoriteVoiceAdapter;

    private AudioUtil audioUtil;

    private AudioWaveView audioWaveView;

    private PermissionUtils permissionUtils;

    /**
     * Id of the member on the most recently clicked row, kept as a string for the call requests
     * and the call screen.
     */
    private String targetId;

    /**
     * Read from preferences in initData; the value "2" selects the anchor call path in
     * sendCallRequest.
     */
    private String userType;

    private String mUserId;

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        favoriteVoiceAdapter = new MyFavoriteVoiceAdapter();
        EmptyView emptyView = new EmptyView(this);
        emptyView.setEmptyText("暂无喜欢\n快去发现作品吧～");
        favoriteVoiceAdapter.setEmptyView(emptyView);
        favoriteVoiceAdapter.bindToRecyclerView(recyclerView);

        //点击头像、语音播放、播放动画、双人通话
        favoriteVoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The cast assumes the adapter data holds VoiceBean items. targetId is set for
                // every child click, including avatar clicks that never start a call.
                VoiceBean item = (VoiceBean) adapter.getData().get(position);
                //保存需要通话、查看详情的用户ID
                targetId = item.getMemberId() + "";
                switch (view.getId()) {
                    case R.id.avatar_iv://头像
                        UserInfoActivity.startUserInfoActivity(FavoriteListActivity.this, item.getMemberId());
                        break;
                    case R.id.voice_layout://语音
                        playVoice(item.getFilePath());
                        // Playback starts first, then the clicked row's wave view is animated, so
                        // sound and animation begin together.
                        playAnimation(adapter, position);
                        break;
                    case R.id.video_call_iv://双人通话
                        sendCallRequest();
                        break;
                }
            }
        });

        //刷新加载更多
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                presenter.getFavoriteVoiceList(1);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                presenter.getFavoriteVoiceList(pageIndex);
            }
        });


    }

    /*
     * 播放动画、停止播放后续动画
     * */
    private void playAnimation(BaseQuickAdapter adapter, int position) {
        // Resets the previously animated wave view so only the clicked row animates.
        if (audioWaveView != null) audioWaveView.reset();
        audioWaveView = (AudioWaveView) adapter.getViewByPosition(position, R.id.audio_wave_view);
        audioWaveView.play();
    }


    /*
     * 播放语音文件
     * */
    private void playVoice(String filePath) {
        // Created lazily and kept in a field so later clicks reuse it and onDestroy can stop it.
        if (audioUtil == null) {
            audioUtil = new AudioUtil();
        }
        audioUtil.play(filePath, null);
    }


    private void sendCallRequest() {
        if (permissionUtils == null) {
            permissionUtils = new PermissionUtils(this);
        }
        // The call request is sent only after video permission is granted; on refusal nothing
        // happens.
        permissionUtils.applyVideoPermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                // The value "2" sends the anchor request with only the target id. Any other value,
                // including the empty default, sends the user request with both ids.
                if ("2".equals(userType)) {//主播
                    presenter.sendCallRequestByAnchor(targetId);
                } else {//普通用户
                    presenter.sendCallRequestByUser(mUserId,targetId);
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
        // Both preference reads fall back to an empty string when nothing is stored.
        mUserId = UserPreferenceUtil.getString("userId","");
        userType = UserPreferenceUtil.getString("user_type","");
        // pageIndex is 1 and isRefresh starts true, so the first response replaces the list and
        // leaves pageIndex at 2.
        presenter.getFavoriteVoiceList(pageIndex);
    }

    @Override
    protected FavoriteListPresenter createPresenter() {
        return new FavoriteListPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_favorite_list;
    }

    @Override
    public void showFavoriteVoiceList(List<VoiceBean> list) {
        // Example: a refresh response sets pageIndex to 1, shows the rows, then increments to 2. A
        // load-more then requests page 2, appends, and leaves 3. An empty page still increments
        // the counter.
        if (isRefresh) {
            pageIndex = 1;
            favoriteVoiceAdapter.setNewData(list);
        } else {
            favoriteVoiceAdapter.addData(list);
        }
        pageIndex++;
    }


    /*
     * 开始双人通话
     * */
    @Override
    public void sendVideoCallSuccess(VideoCallBean videoCallBean) {
        // Uses targetId from the last clicked row, since the response carries only the call data.
        VideoCallActivity.startVideoCallActivity(this, videoCallBean,targetId);
    }

    @Override
    public void showLoading() {
        if (isShowLoading) {
            super.showLoading();
            isShowLoading = false;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends both the refresh and the load-more indicator, because hideLoading does not know
        // which one started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops audio only when a player exists and is playing, so leaving the screen silences a
        // clip still running.
        if (audioUtil != null && audioUtil.isPlay()) {
            audioUtil.stopPlay();
        }
    }
}
