/*
 * Backs a video's comment thread: it pages through comments and replies, posts comments and
 * replies, and likes comments. Each call's answer goes to one view callback and errors become
 * toasts.
 */
package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.VideoCommentContract;
import com.belvira.cn.util.ToastUtils;

public class VideoCommentPresenter extends BasePresenter<VideoCommentContract.View> implements VideoCommentContract.Presenter {

    /** An empty page answers noComment. */
    @Override
    public void getVideoCommentList(int videoId, int pageIndex) {
        request(api().getVideoCommentList(videoId, pageIndex), list -> {
            // A null list and an empty one both count as no comments on any page: a page 3 with
            // nothing left also calls noComment, not showVideoComment.
            if (list == null || list.isEmpty()) {
                view.noComment();
            } else {
                view.showVideoComment(list);
            }
        }, ToastUtils::showToast);
    }

    @Override
    public void getSubCommentList(int commentId, int pageIndex) {
        request(api().getSubCommentList(commentId, pageIndex), list -> view.showSubCommentList(list), ToastUtils::showToast);
    }

    @Override
    public void sendComment(int videoId, String content) {
        // The comment returned by the server goes to the view as it is.
        request(api().submitVideoComment(videoId, content), comment -> view.submitCommentSuccess(comment), ToastUtils::showToast);
    }

    /** commentId is the comment or reply answered. */
    @Override
    public void replyVideoComment(int commentId, String content) {
        request(api().replyVideoComment(commentId, content), reply -> view.replyCommentSuccess(reply), ToastUtils::showToast);
    }

    /** likeFlag is that of member-video/comment/like: "1" likes, "0" takes the like back. */
    @Override
    public void starComment(int commentId, String likeFlag) {
        // Success carries no data to the view, so the view has to track which flag it sent.
        request(api().starComment(commentId, likeFlag), data -> view.starCommentSuccess(), ToastUtils::showToast);
    }
}
