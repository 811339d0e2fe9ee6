/*
 * A commenter name, rank, content and addTime, all Strings with getters only; rank is kept as
 * text, so any score arithmetic must parse it first.
 */
package cn.teltanex.storeboss.message.entity;

/**
 * One comment of yesterday's comment list.
 */
public class YesterdayCommentEntity {

	private String userName;
	private String rank;
	private String content;
	private String addTime;

	public String getUserName() {
		return userName;
	}

	public String getRank() {
		return rank;
	}

	public String getContent() {
		return content;
	}

	public String getAddTime() {
		return addTime;
	}

}
