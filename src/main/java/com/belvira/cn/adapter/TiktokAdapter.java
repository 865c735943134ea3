/*
 * Backs a ViewPager feed of video pages. instantiateItem binds one bean into a page view, reusing
 * a view from the pool of destroyed pages when one is free; it fills in the cover, avatar, counts
 * and status, and starts two looping icon animations. destroyItem undoes that binding and returns
 * the view to the pool. Only the primary page plays: setPrimaryItem stops the old player and,
 * while the feed is marked as playing, play adds a fresh VideoView to the new page's container.
 * setPrimaryItem, setPlaying, play and stop share mCurrentView, mVideoView and mPlayingHolder, and
 * page taps go to an optional MyClickListener.
 */
package com.belvira.cn.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvira.cn.R;
import com.belvira.cn.bean.TiktokVideoBean;
import com.belvira.cn.util.DpPxConversion;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.OnlineWaveView;
import com.belvira.cn.view.TikTokView;
import com.belvira.cn.view.tiktok.LikeAnimationView;
import com.belvira.cn.view.tiktok.TikTokLoadingBarView;
import com.belvira.tiktok.PreloadManager;

import java.util.ArrayList;
import java.util.List;

public class TiktokAdapter extends PagerAdapter {

    private int forchatAmount;
    /**
     * When true, getItemPosition reports every page as POSITION_NONE, so the next
     * notifyDataSetChanged makes the ViewPager destroy and re-create all pages instead of keeping
     * them.
     */
    private boolean isRefresh;
    /**
     * Page views handed back by destroyItem. instantiateItem takes the first one before inflating,
     * so a reused view keeps its ViewHolder tag and only its contents are rebound.
     */
    private List<View> mViewPool = new ArrayList<>();
    private List<TiktokVideoBean> mVideoBeans;
    private String userType;
    /**
     * The page object last passed to setPrimaryItem, and null until the pager selects a page; play
     * reads its ViewHolder from this view's tag.
     */
    private View mCurrentView;
    /** The player of the selected page, in its container; null while none plays. */
    private VideoView mVideoView;
    /**
     * The holder that play attached mVideoView to. It is kept apart from mCurrentView because
     * setPrimaryItem has already moved mCurrentView to the new page by the time stop needs the old
     * one.
     */
    private ViewHolder mPlayingHolder;
    /** Whether the feed shows, so that the selected page's video is to play. */
    private boolean mPlaying;

    public TiktokAdapter(List<TiktokVideoBean> tiktokVideoBeans) {
        this.mVideoBeans = tiktokVideoBeans;
        userType = UserPreferenceUtil.getString("user_type", "");
    }

    /**
     * Takes effect on the next notifyDataSetChanged, since getItemPosition reads it during that
     * pass.
     */
    public void setRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public void setForchatAmount(int forchatAmount) {
        this.forchatAmount = forchatAmount;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // ViewPager calls this on every layout pass, not only when the page changes, so this
        // identity check keeps the current video from being torn down and restarted. On a real
        // change the old player is stopped first, and a new one starts only while mPlaying is set.
        if (mCurrentView != object) {
            mCurrentView = (View) object;
            stop();
            if (mPlaying) {
                play();
            }
        }
    }

    /** Playing follows whether the feed shows: the selected page's video starts or goes on, or pauses. */
    public void setPlaying(boolean playing) {
        mPlaying = playing;
        // With no player yet, playing starts one on the selected page if there is one, and pausing
        // has nothing to do. An existing player is only started or paused, so it keeps its
        // position and its container.
        if (mVideoView == null) {
            if (playing && mCurrentView != null) {
                play();
            }
        } else if (playing) {
            mVideoView.start();
        } else {
            mVideoView.pause();
        }
    }

    /** The selected page's video in its container, from PreloadManager's play URL; its cover goes once it is ready. */
    private void play() {
        // Precondition: mCurrentView is non-null and carries the tag set by the ViewHolder
        // constructor. setPrimaryItem and setPlaying only call this after checking or assigning
        // it.
        ViewHolder holder = (ViewHolder) mCurrentView.getTag();
        Context context = mCurrentView.getContext();
        mPlayingHolder = holder;
        // A new VideoView is made for each selection; stop detaches and drops it, so no player is
        // moved between pages.
        mVideoView = new VideoView(context);
        mVideoView.setOnPreparedListener(mp -> {
            // This runs once the source is prepared. Until then the loading bar and the cover stay
            // up, so the page shows the cover rather than an empty player while the clip loads.
            mp.setLooping(true);
            holder.progressBar.setVisibility(View.GONE);
            holder.mTikTokView.ivCover.setVisibility(View.GONE);
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        holder.mPlayerContainer.addView(mVideoView, params);
        holder.progressBar.setVisibility(View.VISIBLE);
        // The position saved at bind picks the bean, and its video path goes through
        // PreloadManager.getPlayUrl before it is played.
        mVideoView.setVideoPath(PreloadManager.getInstance(context).getPlayUrl(mVideoBeans.get(holder.mPosition).getVideoPath()));
        mVideoView.start();
        // a tap pauses, another goes on
        holder.mTikTokView.setOnClickListener(v -> {
            // This reads the mVideoView field, not a local copy. stop clears this listener before
            // nulling the field, so a tap after stopping reaches nothing.
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
                holder.mTikTokView.ivPlay.setVisibility(View.VISIBLE);
            } else {
                mVideoView.start();
                holder.mTikTokView.ivPlay.setVisibility(View.GONE);
            }
        });
    }

    /** Stops the playing video and puts its page back as it was before playing. */
    private void stop() {
        // Does nothing when no player exists, so setPrimaryItem can call it on every selection
        // change, including the first.
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mPlayingHolder.mPlayerContainer.removeView(mVideoView);
            mPlayingHolder.mTikTokView.ivCover.setVisibility(View.VISIBLE);
            mPlayingHolder.mTikTokView.ivPlay.setVisibility(View.GONE);
            mPlayingHolder.progressBar.setVisibility(View.GONE);
            // Clearing the tap listener matters here: that listener uses mVideoView, which becomes
            // null on the next line.
            mPlayingHolder.mTikTokView.setOnClickListener(null);
            // A null player is what makes setPlaying call play again instead of start.
            mVideoView = null;
        }
    }

    public View getPrimaryItem() {
        // Null until the pager has chosen a primary page.
        return mCurrentView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (isRefresh) {
            return POSITION_NONE;
        } else {
            return super.getItemPosition(object);
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Binds the bean at this position into a pooled or freshly inflated page, starts its
        // preload and animations, and adds it to the container. The returned view is also the key
        // object that ViewPager later passes to setPrimaryItem, isViewFromObject and destroyItem.
        Context context = container.getContext();
        View view = null;
        if (mViewPool.size() > 0) {
            view = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder viewHolder;
        if (view == null) {
            // Inflated with attachToRoot false because the view is added to the container at the
            // end of this method; the ViewHolder constructor tags it.
            view = LayoutInflater.from(context)
                    .inflate(R.layout.rv_item_tiktok_video, container, false);
            viewHolder = new ViewHolder(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        TiktokVideoBean tiktokVideoBean = mVideoBeans.get(position);
        // The video path is saved in the holder below, so destroyItem can cancel this same preload
        // task.
        PreloadManager.getInstance(context)
                .addPreloadTask(tiktokVideoBean.getVideoPath(), position);
        Glide.with(context)
                .load(tiktokVideoBean.getPhoto())
                .placeholder(android.R.color.white)
                .into(viewHolder.ivAvatar);
        Glide.with(context).load(tiktokVideoBean.getVideoFirstPhotoUrl()).into(viewHolder.mTikTokView.ivCover);
        // Status 0 gets a white avatar border, no online flag and the greet button. Any other
        // status starts the wave around the avatar, shows the online flag and swaps greet for the
        // video-call button.
        if (tiktokVideoBean.getStatus() == 0) {
            viewHolder.ivAvatar.setBorderColor(Color.parseColor("#ffffff"));
            viewHolder.tvOnline.setVisibility(View.GONE);
            viewHolder.rlGreet.setVisibility(View.VISIBLE);
            viewHolder.rlVideoCall.setVisibility(View.GONE);
        } else {
            //播放光圈
            viewHolder.waveView.setDuration(2000);
            // destroyItem stops the wave for every page, whether or not this branch started it.
            viewHolder.waveView.setInitialRadius(DpPxConversion.dp2px(context, 25));
            viewHolder.waveView.setInterpolator(new DecelerateInterpolator());
            viewHolder.waveView.start();
            viewHolder.tvOnline.setVisibility(View.VISIBLE);
            viewHolder.ivAvatar.setBorderColor(Color.parseColor("#F54B64"));
            viewHolder.rlGreet.setVisibility(View.GONE);
            viewHolder.rlVideoCall.setVisibility(View.VISIBLE);
        }
        // Every listener below is set again on each bind and captures this bean, so a pooled view
        // never reports the item it showed before. Each one checks myClickListener, so taps are
        // ignored until a listener is set.
        viewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    myClickListener.checkUserInfo(tiktokVideoBean.getMemberId());
                }
            }
        });
        // A zero count shows a fixed text label in place of the number; likes below follow the
        // same rule.
        if (tiktokVideoBean.getCommentTotal() == 0) {
            viewHolder.tvCommentAmount.setText("评论");
        } else {
            viewHolder.tvCommentAmount.setText(String.valueOf(tiktokVideoBean.getCommentTotal()));
        }
        viewHolder.tvCommentAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    myClickListener.showComment(tiktokVideoBean.getCommentTotal());
                }
            }
        });
        viewHolder.tvWatchAmount.setText(String.valueOf(tiktokVideoBean.getBrowseTotal()));
        if (tiktokVideoBean.getLikeTotal() == 0) {
            viewHolder.tvLikeAmount.setText("赞");
        } else {
            viewHolder.tvLikeAmount.setText(String.valueOf(tiktokVideoBean.getLikeTotal()));
        }
        viewHolder.tvNickname.setText("@" + tiktokVideoBean.getNickname());
        if (!TextUtils.isEmpty(tiktokVideoBean.getDescribe())) {
            viewHolder.tvDesc.setVisibility(View.VISIBLE);
            viewHolder.tvDesc.setText(tiktokVideoBean.getDescribe());
        } else {
            viewHolder.tvDesc.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(tiktokVideoBean.getCity())) {
            viewHolder.tvLocate.setText(tiktokVideoBean.getCity());
        } else {
            viewHolder.tvLocate.setText(context.getString(R.string.str_city_empty));
        }
        viewHolder.tvCallPrice.setText(tiktokVideoBean.getLocation());
        if (tiktokVideoBean.getIsLike() == 0) {
            viewHolder.likeAnimationView.ivLike.setImageResource(R.mipmap.icon_video_unstar);
        } else {
            viewHolder.likeAnimationView.ivLike.setImageResource(R.mipmap.icon_video_star);
        }
        // INVISIBLE rather than GONE keeps the button's space, so the layout around it does not
        // shift when the item is already a favorite.
        if (tiktokVideoBean.getIsFavorite() == 0) {
            viewHolder.ivAddFavorite.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivAddFavorite.setVisibility(View.INVISIBLE);
        }
        viewHolder.ivAddFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    myClickListener.addFavorite(tiktokVideoBean.getMemberId());
                }
            }
        });
        viewHolder.likeAnimationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch reads the bean's isLike flag when tapped, not when bound; this
                // adapter does not change that flag itself.
                if (tiktokVideoBean.getIsLike() == 0) {
                    viewHolder.likeAnimationView.star();
                    if (myClickListener != null) {
                        myClickListener.star();
                    }
                } else {
                    viewHolder.likeAnimationView.cancelStar();
                    if (myClickListener != null) {
                        myClickListener.unStar();
                    }
                }
            }
        });
        viewHolder.rlGreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    myClickListener.greet();
                }
            }
        });
        viewHolder.rlVideoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    myClickListener.sendVideoCall();
                }
            }
        });
        // Bounces the location icon's top margin between 1dp and 3dp, 800 ms each way, reversing
        // until destroyItem cancels it. A new animator is created on every bind.
        int marginTop = DpPxConversion.dp2px(context, 3);
        ValueAnimator animLocate = ValueAnimator.ofInt(DpPxConversion.dp2px(context, 1), marginTop);
        animLocate.setDuration(800);
        animLocate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currValue = (Integer) animation.getAnimatedValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.ivLocate.getLayoutParams();
                layoutParams.setMargins(0, currValue, 0, 0);
                viewHolder.ivLocate.setLayoutParams(layoutParams);
            }
        });
        animLocate.setRepeatMode(ValueAnimator.REVERSE);
        animLocate.setInterpolator(new LinearInterpolator());
        animLocate.setRepeatCount(ValueAnimator.INFINITE);
        animLocate.start();
        // Stored in the holder so destroyItem can cancel it. Without that, each rebind of a pooled
        // view would leave one more animator running on it.
        viewHolder.animLocate = animLocate;
        // Wobbles the call icon 0 → -10° → 0 → 10° → 0 every 700 ms, repeating until destroyItem
        // cancels it.
        ObjectAnimator anim = ObjectAnimator.ofFloat(viewHolder.ivVideoCall, "rotation", 0f, -10f, 0f, 10f, 0f);
        anim.setDuration(700);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.start();
        viewHolder.animVideoCall = anim;
        // Resets the loading bar on a pooled view; play shows it again only when this page is
        // selected.
        viewHolder.progressBar.setVisibility(View.GONE);
        // Read later by play, which looks the bean up by this position, and by destroyItem, which
        // cancels the preload by this path.
        viewHolder.mPosition = position;
        viewHolder.mVideoPath = tiktokVideoBean.getVideoPath();
        // Added only now, after binding, because inflate did not attach it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Stops the wave and the animators, detaches the view, cancels the preload of the video it
        // was bound to (the list may have changed since), then pools it.
        View view = (View) object;
        OnlineWaveView waveView = view.findViewById(R.id.wave_view);
        waveView.stop();
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        viewHolder.animLocate.cancel();
        viewHolder.animVideoCall.cancel();
        container.removeView(view);
        PreloadManager.getInstance(container.getContext())
                .removePreloadTask(viewHolder.mVideoPath);
        // The view keeps its tag, so instantiateItem reuses its ViewHolder without looking the
        // views up again.
        mViewPool.add(view);
    }

    /**
     * Callbacks for taps on a page. star and unStar carry no argument, unlike the member-id
     * callbacks, and the adapter itself keeps no state about greetings, calls, favorites or likes.
     */
    public interface MyClickListener {
        void sendVideoCall();

        void checkUserInfo(int memberId);

        void showComment(int commentTotal);

        void addFavorite(int memberId);

        void star();

        void unStar();

        void greet();
    }

    /**
     * Holds the views of one page, looked up once per inflated view. The constructor stores the
     * holder as the view's tag, which instantiateItem, play and destroyItem read back.
     */
    public static class ViewHolder {
        public TikTokView mTikTokView;
        public RelativeLayout mPlayerContainer;
        public RoundedImageView ivAvatar;
        public TextView tvLikeAmount;
        public TextView tvCommentAmount;
        public TextView tvWatchAmount;
        public TextView tvNickname;
        public TextView tvDesc;
        public TextView tvLocate;
        public TextView tvCallPrice;
        public LikeAnimationView likeAnimationView;
        public ImageView ivLocate;
        public RelativeLayout rlGreet;
        public RelativeLayout rlVideoCall;
        public ImageView ivVideoCall;
        public int mPosition;
        public String mVideoPath;
        /**
         * Animators started at bind and cancelled in destroyItem.
         */
        public ValueAnimator animLocate;
        public ObjectAnimator animVideoCall;
        public TextView tvOnline;
        public TikTokLoadingBarView loadingView;
        public ImageView ivAddFavorite;
        public OnlineWaveView waveView;
        public ProgressBar progressBar;

        ViewHolder(View view) {
            mTikTokView = view.findViewById(R.id.tiktok_View);
            mPlayerContainer = view.findViewById(R.id.container);
            ivAvatar = view.findViewById(R.id.avatar_iv);
            tvLikeAmount = view.findViewById(R.id.video_like_amount_tv);
            tvCommentAmount = view.findViewById(R.id.video_comment_amount_tv);
            tvWatchAmount = view.findViewById(R.id.video_look_amount_tv);
            tvNickname = view.findViewById(R.id.nickname_tv);
            tvDesc = view.findViewById(R.id.content_tv);
            tvLocate = view.findViewById(R.id.locate_tv);
            tvCallPrice = view.findViewById(R.id.video_price_tv);
            likeAnimationView = view.findViewById(R.id.video_star_view);
            rlGreet = view.findViewById(R.id.greet_layout);
            rlVideoCall = view.findViewById(R.id.video_call_layout);
            ivLocate = view.findViewById(R.id.locate_iv);
            ivVideoCall = view.findViewById(R.id.video_call_iv);
            ivAddFavorite = view.findViewById(R.id.add_favorite_iv);
            waveView = view.findViewById(R.id.wave_view);
            tvOnline = view.findViewById(R.id.online_flag_tv);
            progressBar = view.findViewById(R.id.play_pb);
            loadingView = view.findViewById(R.id.loading_view);
            view.setTag(this);
        }
    }

    private MyClickListener myClickListener;

    /**
     * May be null or replaced at any time; each tap reads this field when it happens.
     */
    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }
}
