/*
 * Bundles three separate message lists (rating appraisals, notice messages and comment replies)
 * into one serializable object with plain accessors. The lists are stored and returned as the same
 * references, with no merging or ordering between them.
 */
package cn.lorvedex.bean.housing;

import cn.lorvedex.bean.comments.AppraiseRatingsBean;
import cn.lorvedex.bean.comments.CommentReplyBase;
import cn.lorvedex.bean.comments.NoticeMessages;

import java.io.Serializable;
import java.util.List;

/** 消息 */
public class MessageBean implements Serializable
{
	List<AppraiseRatingsBean> appraiseRatings;
	/**
	 * The accessor names follow the field spellings, so the bean properties are noticeMessagess
	 * and commentReplys.
	 */
	List<NoticeMessages> noticeMessagess;
	List<CommentReplyBase> commentReplys;

	public List<AppraiseRatingsBean> getAppraiseRatings()
	{
		return appraiseRatings;
	}

	public void setAppraiseRatings(List<AppraiseRatingsBean> appraiseRatings)
	{
		this.appraiseRatings = appraiseRatings;
	}

	public List<NoticeMessages> getNoticeMessagess()
	{
		return noticeMessagess;
	}

	public void setNoticeMessagess(List<NoticeMessages> noticeMessagess)
	{
		this.noticeMessagess = noticeMessagess;
	}

	public List<CommentReplyBase> getCommentReplys()
	{
		return commentReplys;
	}

	public void setCommentReplys(List<CommentReplyBase> commentReplys)
	{
		this.commentReplys = commentReplys;
	}

}
