/*
 * The video feed runs through two presenters. VideoHomePresenter, from createPresenter, loads
 * pages and handles like, follow, greet and call. VideoCommentPresenter is attached by hand for
 * the comment dialog. A request stores its target in fields such as likeFlag, replyId,
 * commentPosition and subPosition, and the matching success callback reads those fields back, so
 * each callback assumes no other request of its kind started in between. Callbacks act on whatever
 * video the pager shows when the reply arrives. Playback follows the visibility hint, onResume and
 * onPause.
 */
package com.belvira.cn.fragment;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belvira.cn.R;
import com.belvira.cn.activity.UserInfoActivity;
import com.belvira.cn.activity.VideoCallActivity;
import com.belvira.cn.adapter.TiktokAdapter;
import com.belvira.cn.adapter.VideoCommentAdapter;
import com.belvira.cn.base.BaseMVPFragment;
import com.belvira.cn.bean.ForChatAmountBean;
import com.belvira.cn.bean.SubVideoCommentBean;
import com.belvira.cn.bean.TiktokVideoBean;
import com.belvira.cn.bean.VideoCallBean;
import com.belvira.cn.bean.VideoCommentBean;
import com.belvira.cn.contract.VideoCommentContract;
import com.belvira.cn.contract.VideoHomeContract;
import com.belvira.cn.presenter.VideoCommentPresenter;
import com.belvira.cn.presenter.VideoHomePresenter;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.EmptyView;
import com.belvira.cn.view.tiktok.VerticalViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频: the video feed, one video a page in a vertical pager; the next page of videos is fetched
 * when the last one shows. Like, greet, call, follow and the comments act on the video shown.
 */
public class VideoFrament extends BaseMVPFragment<VideoHomePresenter> implements VideoHomeContract.View,
        TiktokAdapter.MyClickListener, VideoCommentContract.View {

    /** Replies come in pages of this many, oldest first. */
    private static final int REPLY_PAGE_SIZE = 10;

    @BindView(R.id.video_vp)
    VerticalViewPager viewPager;

    private final List<TiktokVideoBean> videoList = new ArrayList<>();
    private TiktokAdapter tiktokAdapter;
    /**
     * The next feed page to request. It starts at 1 and rises only when a page with videos
     * arrives.
     */
    private int pageIndex = 1;
    /** likeFlag of the like request under way: 1 like, 0 take the like back. */
    private int likeFlag;
    /**
     * Read once; sent as the greeting and calling member.
     */
    private String mUserId;

    private VideoCommentPresenter commentPresenter;
    private VideoCommentAdapter commentAdapter;
    private SmartRefreshLayout commentRefresh;
    private EditText etComment;
    /** The next page of comments to ask for. */
    private int commentPage;
    /** The comment or reply the text in etComment answers, 0 sends a new comment, and its row. */
    private int replyId;
    private int replyPosition;
    /** The row of the comment whose replies are loading or which is liked. */
    private int commentPosition;
    /** The liked reply in that comment, or -1 for the comment itself. */
    private int subPosition;
    /**
     * The reply page last requested; showSubCommentList uses it to find where that page starts in
     * the held list.
     */
    private int replyPage;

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
        commentPresenter = new VideoCommentPresenter();
        // This presenter is not the one createPresenter returns, so it is attached here and
        // detached in onDestroyView.
        commentPresenter.attachView(this);
        viewPager.setAdapter(tiktokAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Showing the last video asks for pageIndex: with 10 videos held, reaching index 9
                // loads the next page. If the load failed or came back empty, pageIndex is
                // unchanged, so reaching the last page again retries it.
                if (position == videoList.size() - 1) {
                    presenter.getVideoList(pageIndex);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the first page is requested here; every later page is requested from
        // onPageSelected.
        presenter.getVideoList(pageIndex);
    }

    private TiktokVideoBean current() {
        // Requires a non-empty videoList, since it indexes by the pager's current item.
        return videoList.get(viewPager.getCurrentItem());
    }

    private TiktokAdapter.ViewHolder currentPage() {
        // The adapter's primary item is the page on screen; its tag is cast to that page's
        // ViewHolder to reach its views.
        return (TiktokAdapter.ViewHolder) tiktokAdapter.getPrimaryItem().getTag();
    }

    /** An empty page leaves pageIndex as it is, so the next try asks for the same page. */
    @Override
    public void showVideoList(List<TiktokVideoBean> data) {
        if (data != null && !data.isEmpty()) {
            videoList.addAll(data);
            tiktokAdapter.notifyDataSetChanged();
            // The page number advances only with data, so an empty reply is retried at the same
            // page.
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
        // Liking moves a total of 5 to 6, and taking the like back moves 6 to 5; a total of 0
        // shows the fixed label instead of the number.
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
        // INVISIBLE hides the follow button but keeps its space in the page layout.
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
        presenter.sendCallRequestByUser(mUserId, String.valueOf(current().getMemberId()));
    }

    @Override
    public void sendVideoCallSuccess(VideoCallBean data) {
        VideoCallActivity.startVideoCallActivity(mContext, data, String.valueOf(current().getMemberId()));
    }

    @Override
    public void checkUserInfo(int memberId) {
        UserInfoActivity.startUserInfoActivity(mContext, memberId);
    }

    /** The video plays only while this tab shows: the main pager tells it by this hint. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before initView has created the adapter, hence the null check.
        if (tiktokAdapter != null) {
            tiktokAdapter.setPlaying(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Play resumes only if this tab is the one being shown.
        tiktokAdapter.setPlaying(getUserVisibleHint());
    }

    @Override
    public void onPause() {
        super.onPause();
        tiktokAdapter.setPlaying(false);
    }

    @Override
    public void onDestroyView() {
        commentPresenter.detachView();
        super.onDestroyView();
    }

    /** The current video's comments in a dialog at the bottom, with a box to comment or reply. */
    @Override
    public void showComment(int commentTotal) {
        // The video is captured once, so loading more comments and sending text keep using this
        // video's id even if the pager moves.
        TiktokVideoBean video = current();
        Dialog commentDialog = new Dialog(mContext);
        commentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        commentDialog.setContentView(R.layout.dialog_video_comment);
        Window window = commentDialog.getWindow();
        // The dialog takes two thirds of the pager's height: a 1500 px pager gives a 1000 px
        // dialog.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, viewPager.getHeight() * 2 / 3);
        window.setGravity(Gravity.BOTTOM);
        RecyclerView recyclerView = commentDialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        commentAdapter = new VideoCommentAdapter(video.getMemberId());
        commentAdapter.bindToRecyclerView(recyclerView);
        commentAdapter.setMyClickListener(new VideoCommentAdapter.MyClickListener() {
            @Override
            public void replyComment(int position) {
                VideoCommentBean comment = commentAdapter.getData().get(position);
                replyTo(position, comment.getId(), comment.getNickname());
            }

            @Override
            public void starComment(int position) {
                VideoCommentBean comment = commentAdapter.getData().get(position);
                star(position, -1, comment.getId(), comment.getIsLike());
            }

            @Override
            public void starReplyComment(int position, int subPosition) {
                SubVideoCommentBean reply = commentAdapter.getData().get(position).getSubCommentList().get(subPosition);
                star(position, subPosition, reply.getId(), reply.getIsLike());
            }

            @Override
            public void replySubComment(int position, int subPosition) {
                SubVideoCommentBean reply = commentAdapter.getData().get(position).getSubCommentList().get(subPosition);
                replyTo(position, reply.getId(), reply.getNickname());
            }

            @Override
            public void expandSubComment(int position) {
                VideoCommentBean comment = commentAdapter.getData().get(position);
                commentPosition = position;
                // Integer division picks the next page: 3 replies held gives 3 / 10 + 1 = 1, so
                // page 1 is fetched again; 10 held gives page 2.
                replyPage = comment.getSubCommentList().size() / REPLY_PAGE_SIZE + 1;
                commentPresenter.getSubCommentList(comment.getId(), replyPage);
            }
        });
        commentRefresh = commentDialog.findViewById(R.id.refresh_layout);
        // Load-more asks for commentPage, which showVideoComment has already advanced past the
        // last page received.
        commentRefresh.setOnLoadMoreListener(refreshLayout -> commentPresenter.getVideoCommentList(video.getId(), commentPage));
        etComment = commentDialog.findViewById(R.id.comment_et);
        commentDialog.findViewById(R.id.send_tv).setOnClickListener(v -> sendComment(video.getId()));
        // etComment must be assigned before this call. Each time the dialog opens, the text box is
        // reset to send a new comment.
        replyTo(0, 0, null);
        // Restarting at page 1 makes the first answer replace the adapter's data rather than
        // append to it.
        commentPage = 1;
        commentPresenter.getVideoCommentList(video.getId(), commentPage);
        commentDialog.show();
    }

    /** Makes the next text answer the comment or reply replyId of the row; 0 a new comment. */
    private void replyTo(int position, int replyId, String nickname) {
        replyPosition = position;
        this.replyId = replyId;
        // For a reply, the nickname fills comment_reply, with an empty string as the second
        // argument.
        etComment.setHint(replyId == 0 ? getString(R.string.video_comment_hint) : getString(R.string.comment_reply, nickname, ""));
    }

    private void sendComment(int videoId) {
        String content = etComment.getText().toString().trim();
        // Text that is blank after trimming sends nothing.
        if (content.isEmpty()) {
            return;
        }
        if (replyId == 0) {
            commentPresenter.sendComment(videoId, content);
        } else {
            commentPresenter.replyVideoComment(replyId, content);
        }
    }

    /** Likes the comment (subPosition -1) or the reply, or takes its like back. */
    private void star(int position, int subPosition, int commentId, int isLike) {
        commentPosition = position;
        this.subPosition = subPosition;
        // An unliked item (isLike 0) sends "1" to like it; any other value sends "0".
        commentPresenter.starComment(commentId, isLike == 0 ? "1" : "0");
    }

    @Override
    public void showVideoComment(List<VideoCommentBean> data) {
        commentRefresh.finishLoadMore();
        // Page 1 replaces the list and later pages append. noComment does not advance commentPage,
        // so the same page is asked for again.
        if (commentPage == 1) {
            commentAdapter.setNewData(data);
        } else {
            commentAdapter.addData(data);
        }
        commentPage++;
    }

    /** The empty view shows only while the list has no comment. */
    @Override
    public void noComment() {
        commentRefresh.finishLoadMore();
        EmptyView emptyView = new EmptyView(mContext);
        emptyView.setEmptyText(getString(R.string.video_comment_empty));
        commentAdapter.setEmptyView(emptyView);
    }

    /** The page of replies replaces those from its first row on: a reply sent here may be in it. */
    @Override
    public void showSubCommentList(List<SubVideoCommentBean> data) {
        List<SubVideoCommentBean> replies = commentAdapter.getData().get(commentPosition).getSubCommentList();
        // With replyPage 2 and 13 replies held, subList(10, 13) is cleared and the fetched page
        // appended, which drops any reply sent here that the server page now includes. Math.min
        // keeps the start within the list if fewer replies are held.
        replies.subList(Math.min(replies.size(), (replyPage - 1) * REPLY_PAGE_SIZE), replies.size()).clear();
        replies.addAll(data);
        commentAdapter.notifyItemChanged(commentPosition);
    }

    @Override
    public void submitCommentSuccess(VideoCommentBean data) {
        // A new comment goes in at row 0, at the top of the list.
        commentAdapter.addData(0, data);
        commentSent();
    }

    @Override
    public void replyCommentSuccess(SubVideoCommentBean data) {
        VideoCommentBean comment = commentAdapter.getData().get(replyPosition);
        comment.getSubCommentList().add(data);
        // Both the held list and the total grow, so the row counts the new reply.
        comment.setSubCommentTotal(comment.getSubCommentTotal() + 1);
        commentAdapter.notifyItemChanged(replyPosition);
        commentSent();
    }

    /** Empties the box and counts the comment or reply on the video's page. */
    private void commentSent() {
        etComment.setText("");
        replyTo(0, 0, null);
        TiktokVideoBean video = current();
        // A new comment and a reply each raise the video's comment total by one.
        video.setCommentTotal(video.getCommentTotal() + 1);
        currentPage().tvCommentAmount.setText(String.valueOf(video.getCommentTotal()));
    }

    @Override
    public void starCommentSuccess() {
        VideoCommentBean comment = commentAdapter.getData().get(commentPosition);
        if (subPosition < 0) {
            // 1 - isLike flips the state, and the total follows the new state: a liked comment
            // with 7 likes becomes unliked with 6.
            comment.setIsLike(1 - comment.getIsLike());
            comment.setLikeTotal(comment.getLikeTotal() + (comment.getIsLike() == 1 ? 1 : -1));
        } else {
            SubVideoCommentBean reply = comment.getSubCommentList().get(subPosition);
            reply.setIsLike(1 - reply.getIsLike());
            reply.setLikeTotal(reply.getLikeTotal() + (reply.getIsLike() == 1 ? 1 : -1));
        }
        // Replies are drawn inside their comment's row, so redrawing that row covers both cases.
        commentAdapter.notifyItemChanged(commentPosition);
    }

    /** Never asked for here: the adapter keeps the amount but shows nothing of it. */
    @Override
    public void showForChatAmount(ForChatAmountBean data) {
    }
}
