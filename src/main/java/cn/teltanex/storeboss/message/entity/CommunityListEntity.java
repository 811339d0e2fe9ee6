/*
 * Holds one page of posts. Each Post keeps the reply's fields as strings, with its image links in
 * urlList as Url objects.
 */
package cn.teltanex.storeboss.message.entity;

import java.util.List;

/**
 * 社区帖子列表 (weibo/feedList 及各筛选列表)。
 */
public class CommunityListEntity {

	private List<Post> feedList;

	public List<Post> getFeedList() {
		return feedList;
	}

	/**
	 * Static nested, so it is created without an outer instance. Flags such as isRecommend,
	 * isEssence and isDigg, and counts such as diggCount and commentNum, stay strings that nothing
	 * here parses.
	 */
	public static class Post {
		private String feedId;
		private String uid;
		private String nickname;
		private String avatar;
		private String time;
		private String tagId;
		private String tagName;
		private String content;
		private String isRecommend;
		private String isEssence;
		private String diggCount;
		private String commentNum;
		private String isDigg;
		private List<Url> urlList;

		public String getFeedId() {
			return feedId;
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

		public String getTime() {
			return time;
		}

		public String getTagId() {
			return tagId;
		}

		public String getTagName() {
			return tagName;
		}

		public String getContent() {
			return content;
		}

		public String getIsRecommend() {
			return isRecommend;
		}

		public String getIsEssence() {
			return isEssence;
		}

		public String getDiggCount() {
			return diggCount;
		}

		/**
		 * diggCount and isDigg are the only fields that can be changed once the object exists;
		 * every other field has a getter only.
		 */
		public void setDiggCount(String diggCount) {
			this.diggCount = diggCount;
		}

		public String getCommentNum() {
			return commentNum;
		}

		public String getIsDigg() {
			return isDigg;
		}

		public void setIsDigg(String isDigg) {
			this.isDigg = isDigg;
		}

		public List<Url> getUrlList() {
			return urlList;
		}

		/**
		 * Wraps a single link string, so urlList holds these objects rather than plain strings.
		 */
		public static class Url {
			private String url;

			public String getUrl() {
				return url;
			}
		}
	}
}
