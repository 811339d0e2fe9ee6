/*
 * Holds only a MarkInfo reference, set and returned unchanged.
 */
package cn.teltanex.storeboss.pubblico.entity;

/**
 * 未读圆点信息 (store/markRed 返回)
 */
public class RedCircleEntity {
	private MarkInfo markInfo;

	public MarkInfo getMarkInfo() {
		return markInfo;
	}

	public void setMarkInfo(MarkInfo markInfo) {
		this.markInfo = markInfo;
	}
}
