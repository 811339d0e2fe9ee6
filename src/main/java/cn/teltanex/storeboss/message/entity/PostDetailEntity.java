/*
 * Wraps the post detail reply; its Post subclass reuses the list post's fields and adds
 * commentList, which may be null.
 */
package cn.teltanex.storeboss.message.entity;

import java.util.List;

/**
 * 帖子详情 (weibo/feedDetail)：帖子本身及一页评论。
 */
public class PostDetailEntity {

	private Post feedDetail;

	public Post getFeedDetail() {
		return feedDetail;
	}

	/** 列表中的帖子, 另带一页评论 */
	public static class Post extends CommunityListEntity.Post {
		private List<PostComment> commentList;

		public List<PostComment> getCommentList() {
			return commentList;
		}
	}
}
