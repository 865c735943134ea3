/*
 * Binds the replies under one top-level comment using the same author-badge, flag, border and like
 * rules as VideoCommentAdapter. When a reply answers another reply rather than the root comment,
 * its text is wrapped in the comment_reply format with the parent's nickname. Clicks report the
 * reply's layout position to MyClickListener, which VideoCommentAdapter turns into
 * row-plus-sub-position events.
 */
package com.belvira.cn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.belvira.cn.R;
import com.belvira.cn.bean.SubVideoCommentBean;
import com.belvira.cn.util.DpPxConversion;
import com.belvira.cn.util.GlideUtils;
import com.belvira.cn.util.TimeUtils;

/**
 * 视频评论
 */
public class VideoReplyCommentAdapter extends BaseQuickAdapter<SubVideoCommentBean, BaseViewHolder> {

    /**
     * Compared with each reply's commentMemberId to decide whether the author badge shows.
     */
    public int videoAuthorId;
    private MyClickListener myClickListener;

    public VideoReplyCommentAdapter(int videoAuthorId) {
        super(R.layout.rv_item_video_comment_reply);
        this.videoAuthorId = videoAuthorId;
    }

    @Override
    protected void convert(final BaseViewHolder helper, SubVideoCommentBean item) {
        RoundedImageView avatarIv = helper.getView(R.id.avatar_iv);
        GlideUtils.loadAvatar(item.getPhoto(), avatarIv);

        TextView authorFlagTv = helper.getView(R.id.author_flag_tv);
        if (videoAuthorId == item.getCommentMemberId()) {
            authorFlagTv.setVisibility(View.VISIBLE);
        } else {
            authorFlagTv.setVisibility(View.GONE);
        }

        String commentMemberType = item.getCommentMemberType();
        ImageView userFlagIv = helper.getView(R.id.user_flag_iv);
        // Type "2" wins over VIP "1". The final branch clears the border so recycled avatars do
        // not keep a previous reply's border.
        if ("2".equals(commentMemberType)) {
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

        helper.setText(R.id.nickname_tv, item.getNickname());

        TextView commentTv = helper.getView(R.id.comment_tv);
        // When the parent id differs from the root id, the reply targets another reply, and the
        // formatted string with the parent's nickname is emoji-rendered as a whole. When they are
        // equal, only the plain content is rendered.
        if (item.getParentCommentId() != item.getRootCommentId()) {
            String content = mContext.getString(R.string.comment_reply, item.getParentNickname(), item.getContent());
            FaceManager.handlerEmojiText(commentTv, content, false);
        } else {
            FaceManager.handlerEmojiText(commentTv, item.getContent(), false);
        }

        helper.setText(R.id.time_tv, TimeUtils.timestampToStr(item.getCreateTime(), "MM-dd"));

        ImageView starIv = helper.getView(R.id.star_iv);
        // A nonzero isLike shows the filled star; 0 shows the default one.
        if (item.getIsLike() == 0) {
            starIv.setImageResource(R.mipmap.icon_comment_star_default);
        } else {
            starIv.setImageResource(R.mipmap.icon_comment_star);
        }

        // The like counter is hidden at zero and shows the total otherwise.
        if (item.getLikeTotal() == 0) {
            helper.setVisible(R.id.star_amount_tv, false);
        } else {
            helper.setVisible(R.id.star_amount_tv, true);
            helper.setText(R.id.star_amount_tv, String.valueOf(item.getLikeTotal()));
        }

        RelativeLayout contentLayout = helper.getView(R.id.content_layout);
        // getLayoutPosition here is the index within this reply list, not within the outer comment
        // list.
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
     * subPosition is the reply's index in its own list; the outer adapter adds the parent row's
     * position.
     */
    public interface MyClickListener {
        void replyComment(int subPosition);

        void starComment(int subPosition);
    }
}
