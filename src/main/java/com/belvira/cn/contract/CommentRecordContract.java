/*
 * Requests my comments page by page; each page arrives at the view as a list of CommentRecordBean,
 * with no failure callback.
 */
package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.CommentRecordBean;

import java.util.List;

/**
 * 评论契约
 */
public class CommentRecordContract {

    public interface Presenter{
        /** 获取我的评论列表 */
        void getCommentList(int page);
    }

    public interface View extends IView{
        /** 获取我的评论列表成功 */
        void getCommentRecordListSuccess(List<CommentRecordBean> list);
    }
}
