/*
 * Holds one comment from a post detail reply and is also reused for a block-list row; fields that
 * a given reply lacks stay null.
 */
package cn.teltanex.storeboss.message.entity;

/**
 * 帖子评论 (feedDetail 的 commentList)，也是屏蔽列表的一行 (blackList)。
 * viewType 只在本地用: "0" 分隔行, "1" 评论行。
 */
public class PostComment {

	/**
	 * viewType is the only field with a setter, set locally per row; every other field has a
	 * getter only and comes from parsing.
	 */
	private String viewType;
	private String commentId;
	private String appUid;
	private String uid;
	private String nickname;
	private String avatar;
	private String content;
	private String time;
	private String toUid;
	private String userName;
	private String date;

	public String getViewType() {
		return viewType;
	}

	public void setViewType(String viewType) {
		this.viewType = viewType;
	}

	public String getCommentId() {
		return commentId;
	}

	public String getAppUid() {
		return appUid;
	}

	public String getUid() {
		return uid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}

	public String getToUid() {
		return toUid;
	}

	public String getUserName() {
		return userName;
	}

	public String getDate() {
		return date;
	}

}
