package com.belvira.cn.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belvira.cn.R;
import com.belvira.cn.activity.UserInfoActivity;
import com.belvira.cn.activity.VideoCallActivity;
import com.belvira.cn.adapter.TiktokAdapter;
import com.belvira.cn.base.BaseMVPFragment;
import com.belvira.cn.bean.ForChatAmountBean;
import com.belvira.cn.bean.TiktokVideoBean;
import com.belvira.cn.bean.VideoCallBean;
import com.belvira.cn.contract.VideoHomeContract;
import com.belvira.cn.presenter.VideoHomePresenter;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.tiktok.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频: the video feed, one video a page in a vertical pager; the next page of videos is fetched
 * when the last one shows. Like, greet, call and follow act on the video shown.
 */
public class VideoFrament extends BaseMVPFragment<VideoHomePresenter> implements VideoHomeContract.View,
        TiktokAdapter.MyClickListener {

    @BindView(R.id.video_vp)
    VerticalViewPager viewPager;

    private final List<TiktokVideoBean> videoList = new ArrayList<>();
    private TiktokAdapter tiktokAdapter;
    private int pageIndex = 1;
    /** likeFlag of the like request under way: 1 like, 0 take the like back. */
    private int likeFlag;
    private String mUserId;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video;
    }

    @Override
    protected VideoHomePresenter createPresenter() {
        return new VideoHomePresenter();
    }

    @Override
    protected void initView() {
        mUserId = UserPreferenceUtil.getString("userId", "");
        tiktokAdapter = new TiktokAdapter(videoList);
        tiktokAdapter.setMyClickListener(this);
        viewPager.setAdapter(tiktokAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == videoList.size() - 1) {
                    presenter.getVideoList(pageIndex);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getVideoList(pageIndex);
    }

    private TiktokVideoBean current() {
        return videoList.get(viewPager.getCurrentItem());
    }

    private TiktokAdapter.ViewHolder currentPage() {
        return (TiktokAdapter.ViewHolder) tiktokAdapter.getPrimaryItem().getTag();
    }

    /** An empty page leaves pageIndex as it is, so the next try asks for the same page. */
    @Override
    public void showVideoList(List<TiktokVideoBean> data) {
        if (data != null && !data.isEmpty()) {
            videoList.addAll(data);
            tiktokAdapter.notifyDataSetChanged();
            pageIndex++;
        }
    }

    @Override
    public void getVideoFail() {
    }

    @Override
    public void star() {
        like(1);
    }

    @Override
    public void unStar() {
        like(0);
    }

    private void like(int flag) {
        likeFlag = flag;
        presenter.starVideo(current().getId(), String.valueOf(flag));
    }

    @Override
    public void starSuccess() {
        TiktokVideoBean bean = current();
        bean.setIsLike(likeFlag);
        bean.setLikeTotal(bean.getLikeTotal() + (likeFlag == 1 ? 1 : -1));
        currentPage().tvLikeAmount.setText(bean.getLikeTotal() == 0 ? "赞" : String.valueOf(bean.getLikeTotal()));
    }

    @Override
    public void starFail(String errorMessage) {
        ToastUtils.showToast(errorMessage);
    }

    @Override
    public void addFavorite(int memberId) {
        presenter.addFavorite(memberId);
    }

    @Override
    public void addFavoriteSuccess() {
        current().setIsFavorite(1);
        currentPage().ivAddFavorite.setVisibility(View.INVISIBLE);
    }

    @Override
    public void greet() {
        presenter.greet(mUserId, current().getMemberId());
    }

    @Override
    public void greetSuccess() {
        ToastUtils.showToast(R.string.greet_success);
    }

    @Override
    public void sendVideoCall() {
        presenter.sendCallRequesetByUser(mUserId, String.valueOf(current().getMemberId()));
    }

    @Override
    public void sendVideoCallSuccess(VideoCallBean data) {
        VideoCallActivity.startVideoCallActivity(mContext, data, String.valueOf(current().getMemberId()));
    }

    @Override
    public void checkUserInfo(int memberId) {
        UserInfoActivity.startUserInfoActivity(mContext, memberId);
    }

    /** Comments are not shown on this screen. */
    @Override
    public void showComment(int commentTotal) {
    }

    /** Never asked for here: the adapter keeps the amount but shows nothing of it. */
    @Override
    public void showForChatAmount(ForChatAmountBean data) {
    }
}
