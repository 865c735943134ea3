/*
 * Contract for video comments. Top-level comments are paged by video id and sub comments by
 * comment id. A new comment comes back as a VideoCommentBean through submitCommentSuccess, while a
 * reply comes back as a SubVideoCommentBean through replyCommentSuccess. Liking a comment passes a
 * string flag, and noComment is a separate view callback.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.SubVideoCommentBean;
import com.belvira.cn.bean.VideoCommentBean;

import java.util.List;

public class VideoCommentContract {

    public interface Presenter {
        void getVideoCommentList(int videoId, int pageIndex);

        void getSubCommentList(int commentId, int pageIndex);

        void sendComment(int videoId, String content);

        void replyVideoComment(int commentId, String content);

        void starComment(int commentId, String likeFlag);
    }

    public interface View extends IView {

        void showVideoComment(List<VideoCommentBean> data);

        void showSubCommentList(List<SubVideoCommentBean> data);

        void replyCommentSuccess(SubVideoCommentBean data);

        void noComment();

        void submitCommentSuccess(VideoCommentBean data);

        void starCommentSuccess();
    }
}
