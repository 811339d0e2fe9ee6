/*
 * Keeps one comment's rank, text, time and author as private Strings with getters only; nothing in
 * the class assigns them, so a new instance returns null everywhere.
 */
package cn.teltanex.storeboss.message.entity;

/**
 * 用户针对营养师的评价
 * 
 * 
 */
public class YdComment {

	private String rank;
	private String content;
	private String addTime;
	private String userName;
	private String avatar;

	public String getRank() {
		return rank;
	}

	public String getContent() {
		return content;
	}

	public String getAddTime() {
		return addTime;
	}

	public String getUserName() {
		return userName;
	}

	public String getAvatar() {
		return avatar;
	}

}
