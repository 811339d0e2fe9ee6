/*
 * Immutable event; position mixes negative codes with plain page indexes, and tagId is unchecked
 * and may be null where unused.
 */
package cn.teltanex.storeboss.message.entity;

/**
 * 刷新帖子列表: position -1 第一页, -2 按 tagId 选页, -3 当前页, 其余直接选页。
 */
public class PostListRefreshEvent implements MyEvent {

	private int position;
	private String tagId;

	public PostListRefreshEvent(int position, String tagId) {
		this.position = position;
		this.tagId = tagId;
	}

	public int getPosition() {
		return position;
	}

	public String getTagId() {
		return tagId;
	}

}
