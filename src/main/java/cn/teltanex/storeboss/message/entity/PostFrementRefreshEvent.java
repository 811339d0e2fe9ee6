/*
 * Immutable event that names a post by list index, not id, so it goes stale if rows shift.
 */
package cn.teltanex.storeboss.message.entity;

/**
 * 列表第 position 行收藏状态改变: type 1 收藏, 其余取消。
 */
public class PostFrementRefreshEvent implements MyEvent {

	private int position;
	private int type;

	public PostFrementRefreshEvent(int position, int type) {
		this.position = position;
		this.type = type;
	}

	public int getPosition() {
		return position;
	}

	public int getType() {
		return type;
	}

}
