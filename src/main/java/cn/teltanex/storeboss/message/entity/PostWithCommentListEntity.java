/*
 * Holds the comments received on the user's posts, one row per comment together with its post's
 * id, url and text.
 */
package cn.teltanex.storeboss.message.entity;

import java.util.List;

/**
 * 我的帖子收到的评论 (weibo/myFeedListS)。
 */
public class PostWithCommentListEntity {

	private List<PostWithComment> feedList;

	public List<PostWithComment> getFeedList() {
		return feedList;
	}

	/**
	 * All fields are strings with getters only; feedId ties the row to its post, and any field the
	 * reply lacks is null.
	 */
	public static class PostWithComment {
		private String feedId;
		private String nickname;
		private String avatar;
		private String feedUrl;
		private String feedContent;
		private String time;
		private String userName;
		private String content;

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

		public String getUserName() {
			return userName;
		}

		public String getContent() {
			return content;
		}
	}
}
