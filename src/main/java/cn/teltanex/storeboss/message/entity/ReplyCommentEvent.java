/*
 * Immutable event carrying the clicked comment's id and its author's id and name, so the handler
 * can prefill a reply or remove that comment.
 */
package cn.teltanex.storeboss.message.entity;

/**
 * 点了某条评论: 回复或删除它。
 */
public class ReplyCommentEvent {

	private String beRepliedUserId;
	private String beRepliedUserName;
	private String commentId;

	public ReplyCommentEvent(String beRepliedUserId, String beRepliedUserName, String commentId) {
		this.beRepliedUserId = beRepliedUserId;
		this.beRepliedUserName = beRepliedUserName;
		this.commentId = commentId;
	}

	public String getBeRepliedUserId() {
		return beRepliedUserId;
	}

	public String getBeRepliedUserName() {
		return beRepliedUserName;
	}

	public String getCommentId() {
		return commentId;
	}

}
