/*
 * Immutable event naming a post by id; type is the string "1" or "0", unlike the int in
 * PostFrementRefreshEvent.
 */
package cn.teltanex.storeboss.message.entity;

/**
 * 帖子 feedId 的收藏状态改为 type ("1" / "0")。
 */
public class PostFrementRefreshDigEvent implements MyEvent {

	private String feedId;
	private String type;

	public PostFrementRefreshDigEvent(String feedId, String type) {
		this.feedId = feedId;
		this.type = type;
	}

	public String getFeedId() {
		return feedId;
	}

	public String getType() {
		return type;
	}

}
