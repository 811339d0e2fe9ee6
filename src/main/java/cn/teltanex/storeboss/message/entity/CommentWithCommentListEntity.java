/*
 * Holds the replies to the user's comments as a list of CommentWithComment, each read-only with
 * one getter per field.
 */
package cn.teltanex.storeboss.message.entity;

import java.util.List;

/**
 * 我的评论收到的回复 (weibo/myCommentFeedListS)。
 */
public class CommentWithCommentListEntity {

	private List<CommentWithComment> feedList;

	public List<CommentWithComment> getFeedList() {
		return feedList;
	}

	/**
	 * Static nested, so it can be created without a CommentWithCommentListEntity instance. All
	 * fields stay strings as received, time included, and have no setters.
	 */
	public static class CommentWithComment {
		private String feedId;
		private String nickname;
		private String avatar;
		private String feedUrl;
		private String feedContent;
		private String time;
		private String content2;

		public String getFeedId() {
			return feedId;
		}

		public String getNickname() {
			return nickname;
		}

		public String getAvatar() {
			return avatar;
		}

		public String getFeedUrl() {
			return feedUrl;
		}

		public String getFeedContent() {
			return feedContent;
		}

		public String getTime() {
			return time;
		}

		public String getContent2() {
			return content2;
		}
	}
}
