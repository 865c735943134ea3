/*
 * Runs a swipeable deck of voice cards in which the card at adapter position 0 is the one played
 * and acted on. Pages from the presenter are appended to voiceList. A swipe, or the like and
 * dislike buttons, takes the top card off and goes through onCardSwiped, which reports it, starts
 * the next card's audio after 200 ms and asks for another page when two cards remain. One
 * AudioUtil, created in initData, plays the files, while setPlayView and setPauseView switch the
 * top card's wave and button to match. Once the first list has loaded, hiding or pausing the
 * fragment pauses playback, and onDestroy ends it.
 */
package com.belvira.cn.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvira.cn.R;
import com.belvira.cn.activity.MyVoiceListActivity;
import com.belvira.cn.activity.UserInfoActivity;
import com.belvira.cn.adapter.VoiceListAdapter;
import com.belvira.cn.base.BaseMVPFragment;
import com.belvira.cn.bean.VoiceBean;
import com.belvira.cn.contract.VoiceContract;
import com.belvira.cn.presenter.VoicePresenter;
import com.belvira.cn.util.AudioUtil;
import com.belvira.cn.util.CardItemTouchHelperCallback;
import com.belvira.cn.util.CardLayoutManager;
import com.belvira.cn.util.OnSwipeListener;
import com.belvira.cn.view.AudioWaveView;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音列表fragment
 */
public class VoiceFrament extends BaseMVPFragment<VoicePresenter> implements VoiceContract.View {

    @BindView(R.id.voice_rv)
    RecyclerView rvVoice;
    private VoiceListAdapter voiceAdapter;
    private CardLayoutManager voiceLayoutManager;
    private boolean isVisibleToUser;
    /**
     * Gates setUserVisibleHint and onPause, so neither pauses playback or touches card views
     * before the first list has arrived.
     */
    private boolean isInitData;//是否初始化了数据
    private AudioUtil audioUtil;
    /**
     * Next page to request; it advances after every successful response, even an empty one.
     */
    private int pageIndex = 1;
    private List<VoiceBean> voiceList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_voice;
    }

    @Override
    protected void initView() {

        // Runs once after layout, when the RecyclerView has its real height, and passes that
        // height to the adapter; removing itself stops later layouts from repeating it.
        // voiceAdapter is assigned below, before this callback can fire.
        rvVoice.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rvVoice.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int rvHeight = rvVoice.getMeasuredHeight();
                voiceAdapter.setRecyclerViewHeight(rvHeight);
            }
        });

        // The view may not be measured yet here, so this height can be 0 until the listener above
        // replaces it.
        voiceAdapter = new VoiceListAdapter(rvVoice.getMeasuredHeight());
        voiceAdapter.setNewData(voiceList);
        voiceAdapter.bindToRecyclerView(rvVoice);

        CardItemTouchHelperCallback itemTouchHelperCallback = new CardItemTouchHelperCallback<>(
                rvVoice.getAdapter(), voiceAdapter.getData());
        itemTouchHelperCallback.setOnSwipedListener(new OnSwipeListener<VoiceBean>() {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, VoiceBean voiceBean, int direction) {
                onCardSwiped(voiceBean, direction);
            }

            @Override
            public void onSwipedClear() {

            }

            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {

            }

            @Override
            public void onTouch(int index) {

            }
        });

        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        voiceLayoutManager = new CardLayoutManager(rvVoice, mItemTouchHelper);
        rvVoice.setLayoutManager(voiceLayoutManager);
        mItemTouchHelper.attachToRecyclerView(rvVoice);

        // Only play_iv is handled, toggling between pause and play; the tapped position is not
        // used, because playback always targets the card at position 0.
        voiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (R.id.play_iv == view.getId()) {
                    if (audioUtil.isPlay()) {
                        pausePlay();
                    } else {
                        playAudio();
                    }
                }
            }
        });
        voiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VoiceBean voiceBean = voiceAdapter.getData().get(position);
                UserInfoActivity.startUserInfoActivity(getActivity(), voiceBean.getMemberId());
            }
        });
    }

    /**
     * 卡片滑动处理方式
     *
     * @param voiceBean 当前语音信息
     * @param direction 滑动方向
     */
    private void onCardSwiped(VoiceBean voiceBean, int direction) {
        // Only a right swipe likes the card; setDislike passes 1, which is not
        // ItemTouchHelper.RIGHT (8). Every swipe, in any direction, is reported through
        // browseVoice.
        if (direction == ItemTouchHelper.RIGHT) {
            presenter.setVoiceLike(voiceBean.getId());
        }
        presenter.browseVoice(voiceBean.getId());
        // The next card, if any, plays from position 0 after a 200 ms delay. The delay lets the
        // removal settle before that card's views are looked up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked when the delayed task runs, since startPlay reads index 0 and the deck
                // may be empty by then.
                if (!voiceAdapter.getData().isEmpty()) {
                    startPlay();
                }
            }
        }, 200);

        // Fetches only when exactly two cards remain: with 3 cards, a swipe leaves 2 and requests
        // pageIndex, and the next swipe leaves 1 and requests nothing.
        if (2 == voiceAdapter.getData().size()) {
            presenter.getVoiceList(pageIndex);
        }
    }

    @Override
    protected VoicePresenter createPresenter() {
        return new VoicePresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getVoiceList(pageIndex);
        audioUtil = new AudioUtil();
    }

    @Override
    public void getVoiceListSuccess(List<VoiceBean> voiceList) {
        // The parameter shadows the field, so this.voiceList is the deck. With cards A, B left and
        // an empty page, the deck becomes A, B, A, B.
        if (null != voiceList && !voiceList.isEmpty()) {
            this.voiceList.addAll(voiceList);
        } else {
            // no further page: the cards left go round again
            this.voiceList.addAll(this.voiceList);
        }
        voiceAdapter.notifyDataSetChanged();
        // Advances even after an empty page, so the next fetch asks for the following page.
        pageIndex++;
        isInitData = true;
    }

    @Override
    public void getVoiceFail() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the first list arrives, visibility changes are ignored and not even recorded.
        if (isInitData) {
            this.isVisibleToUser = isVisibleToUser;
            if (!isVisibleToUser) {
                pausePlay();
            }
        }
    }

    private void playAudio() {
        // A paused track resumes; otherwise the top card's file starts from the beginning.
        if (audioUtil.isPause()) {
            continuePlay();
        } else {
            startPlay();
        }
    }

    private void startPlay() {
        // Needs a non-empty deck, because the views and the file path are both read from position
        // 0.
        setPlayView();
        audioUtil.play(voiceAdapter.getData().get(0).getFilePath(), null);
    }

    private void continuePlay() {
        setPlayView();
        audioUtil.resume();
    }

    private void setPlayView() {
        AudioWaveView audioWaveView = (AudioWaveView) voiceAdapter.getViewByPosition(0, R.id.audio_wave_view);
        audioWaveView.play();
        ImageView playIv = (ImageView) voiceAdapter.getViewByPosition(0, R.id.play_iv);
        playIv.setImageResource(R.mipmap.voice_pause);
    }

    public void stopPlay() {
        audioUtil.stopPlay();
        setPauseView();
    }

    public void pausePlay() {
        audioUtil.pause();
        setPauseView();
    }

    /**
     * 设置暂停播放的样式状态
     */
    private void setPauseView() {
        // With the deck empty there is no card to show paused.
        if (voiceAdapter.getData().isEmpty()) {
            return;
        }
        AudioWaveView audioWaveView = (AudioWaveView) voiceAdapter.getViewByPosition(0, R.id.audio_wave_view);
        audioWaveView.reset();
        ImageView playIv = (ImageView) voiceAdapter.getViewByPosition(0, R.id.play_iv);
        playIv.setImageResource(R.mipmap.voice_play);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInitData) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInitData) {
            pausePlay();
        }
    }

    @OnClick(R.id.greet_layout)
    public void greet() {
        // Greets the member of the card currently on top; an empty deck has none.
        if (voiceAdapter.getData().isEmpty()) {
            return;
        }
        presenter.sendVoiceGreet(voiceAdapter.getData().get(0).getMemberId());
    }

    @OnClick(R.id.record_layout)
    public void checkMyVoice() {
        startActivity(new Intent(mContext, MyVoiceListActivity.class));
    }

    @OnClick(R.id.dislike_iv)
    public void setDislike() {
        // Removes the top card from voiceList, tells the adapter row 0 is gone, then takes the
        // swipe path with direction 1, so the card is browsed but not liked.
        if (voiceList.isEmpty()) {
            return;
        }
        VoiceBean voice = voiceList.get(0);
        voiceList.remove(0);
        voiceAdapter.notifyItemRemoved(0);
        onCardSwiped(voice,1);
    }

    @OnClick(R.id.like_iv)
    public void setLike() {
        if (voiceList.isEmpty()) {
            return;
        }
        // The card is read through the adapter before index 0 is removed from voiceList, then
        // handled as a right swipe, so it is both liked and browsed.
        VoiceBean voiceBean = voiceAdapter.getData().get(0);
        voiceList.remove(0);
        voiceAdapter.notifyItemRemoved(0);
        onCardSwiped(voiceBean, ItemTouchHelper.RIGHT);
    }

    @Override
    public void onDestroy() {
        // audioUtil is null if initData never ran.
        if (null != audioUtil) {
            audioUtil.playEndOrFail();
        }
        super.onDestroy();
    }
}
