/*
 * Binds top-level video comments into list rows: avatar, nickname, emoji-rendered text, an MM-dd
 * date, an author badge, a member or VIP flag and like state. Each row also gets its own nested
 * VideoReplyCommentAdapter for that comment's sub-comments. Every click, including clicks from the
 * nested replies, goes to the single MyClickListener with the row's layout position, and reply
 * events also carry the reply's index. The listener is read when the click happens, so setting it
 * after rows are bound still takes effect.
 */
package com.belvira.cn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.belvira.cn.R;
import com.belvira.cn.bean.VideoCommentBean;
import com.belvira.cn.util.DpPxConversion;
import com.belvira.cn.util.GlideUtils;
import com.belvira.cn.util.TimeUtils;

/**
 * 视频评论
 */
public class VideoCommentAdapter extends BaseQuickAdapter<VideoCommentBean, BaseViewHolder> {

    /**
     * Member id of the video's author. A comment whose member id equals it shows the author badge,
     * and the same id is passed to every nested reply adapter for the same check.
     */
    private int videoAuthorId;
    /**
     * Stays null until setMyClickListener is called; every handler checks for null, so clicks
     * before then are dropped.
     */
    private MyClickListener myClickListener;

    public VideoCommentAdapter(int videoAuthorId) {
        super(R.layout.rv_item_video_comment);
        this.videoAuthorId = videoAuthorId;
    }

    @Override
    protected void convert(final BaseViewHolder helper, VideoCommentBean item) {
        RoundedImageView avatarIv = helper.getView(R.id.avatar_iv);
        GlideUtils.loadAvatar(item.getPhoto(), avatarIv);
        helper.setText(R.id.nickname_tv, item.getNickname());
        TextView commentTv = helper.getView(R.id.comment_tv);
        FaceManager.handlerEmojiText(commentTv, item.getContent(), false);
        helper.setText(R.id.time_tv, TimeUtils.timestampToStr(item.getCreateTime(), "MM-dd"));

        TextView authorFlagTv = helper.getView(R.id.author_flag_tv);
        // Both branches set visibility because holders are recycled, and a badge left visible from
        // an earlier row would otherwise persist.
        if (videoAuthorId == item.getCommentMemberId()) {
            authorFlagTv.setVisibility(View.VISIBLE);
        } else {
            authorFlagTv.setVisibility(View.GONE);
        }

        ImageView starIv = helper.getView(R.id.star_iv);

        ImageView userFlagIv = helper.getView(R.id.user_flag);
        // Member type "2" is checked before VIP "1", so a VIP comment with type "2" gets the
        // anchor flag and border. The final branch resets the border width to 0 so a recycled
        // avatar does not keep a previous row's border.
        if ("2".equals(item.getCommentMemberType())) {
            userFlagIv.setVisibility(View.VISIBLE);
            userFlagIv.setImageResource(R.mipmap.auth_anchor_flag);
            avatarIv.setBorderWidth((float) DpPxConversion.dp2px(mContext, 1));
            avatarIv.setBorderColor(ContextCompat.getColor(mContext, R.color.auth_anchor_avatar_border));
        } else if ("1".equals(item.getIsVip())) {
            userFlagIv.setVisibility(View.VISIBLE);
            userFlagIv.setImageResource(R.mipmap.video_comment_pay_user_flag);
            avatarIv.setBorderWidth((float) DpPxConversion.dp2px(mContext, 1));
            avatarIv.setBorderColor(ContextCompat.getColor(mContext, R.color.charge_user_avatar_border));
        } else {
            userFlagIv.setVisibility(View.GONE);
            avatarIv.setBorderWidth(0.0F);
        }

        // Any nonzero isLike value shows the filled star; only 0 shows the default one.
        if (item.getIsLike() == 0) {
            starIv.setImageResource(R.mipmap.icon_comment_star_default);
        } else {
            starIv.setImageResource(R.mipmap.icon_comment_star);
        }

        // A zero like count hides the counter instead of showing "0".
        if (item.getLikeTotal() == 0) {
            helper.setVisible(R.id.star_amount_tv, false);
        } else {
            helper.setVisible(R.id.star_amount_tv, true);
            helper.setText(R.id.star_amount_tv, String.valueOf(item.getLikeTotal()));
        }

        TextView subCommentExpandTotalTv = helper.getView(R.id.sub_comment_expand_total_tv);

        // A null sub-comment list counts as zero loaded. For example, a total of 5 with 2 loaded
        // gives restTotal 3 and shows the label with 3. A total of 2 with 2 loaded gives 0, and
        // any negative result also hides it.
        int subCommentListSize = item.getSubCommentList() != null ? item.getSubCommentList().size() : 0;
        int restTotal = item.getSubCommentTotal() - subCommentListSize;
        if (restTotal > 0) {
            subCommentExpandTotalTv.setVisibility(View.VISIBLE);
            subCommentExpandTotalTv.setText(mContext.getString(R.string.comment_expand_amount, restTotal));
        } else {
            subCommentExpandTotalTv.setVisibility(View.GONE);
        }

        // The position is read through getLayoutPosition when the click happens, not captured at
        // bind time, so it stays correct after items shift.
        subCommentExpandTotalTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    myClickListener.expandSubComment(helper.getLayoutPosition());
                }
            }
        });

        // A new layout manager and reply adapter are created on every bind, replacing those from
        // the holder's previous item. Nested scrolling is off so the outer list drives scrolling.
        RecyclerView commentReplyRv = helper.getView(R.id.comment_reply_rv);
        commentReplyRv.setLayoutManager(new LinearLayoutManager(mContext));
        commentReplyRv.setNestedScrollingEnabled(false);

        VideoReplyCommentAdapter replyCommentAdapter = new VideoReplyCommentAdapter(videoAuthorId);
        replyCommentAdapter.bindToRecyclerView(commentReplyRv);
        replyCommentAdapter.setNewData(item.getSubCommentList());
        // Maps nested reply events onto the outer listener: replyComment(sub) becomes
        // replySubComment(row, sub), and starComment(sub) becomes starReplyComment(row, sub).
        replyCommentAdapter.setMyClickListener(new VideoReplyCommentAdapter.MyClickListener() {
            @Override
            public void replyComment(int subPosition) {
                if (myClickListener != null) {
                    myClickListener.replySubComment(helper.getLayoutPosition(), subPosition);
                }
            }

            @Override
            public void starComment(int subPosition) {
                if (myClickListener != null) {
                    myClickListener.starReplyComment(helper.getLayoutPosition(), subPosition);
                }
            }
        });

        RelativeLayout contentLayout = helper.getView(R.id.content_layout);

        // Tapping the comment body reports replyComment for this top-level row.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    myClickListener.replyComment(helper.getLayoutPosition());
                }
            }
        });

        starIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myClickListener != null) {
                    myClickListener.starComment(helper.getLayoutPosition());
                }
            }
        });
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    /**
     * position is the top-level row's layout position; subPosition is the index within that row's
     * reply list.
     */
    public interface MyClickListener {
        void replyComment(int position);

        void starComment(int position);

        void starReplyComment(int position, int subPosition);

        void replySubComment(int position, int subPosition);

        void expandSubComment(int position);
    }
}
