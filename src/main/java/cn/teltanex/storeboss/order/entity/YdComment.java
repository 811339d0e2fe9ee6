/*
 * One comment with content, rank, time, user name and avatar strings. All of them are private and
 * getter-only, and this class gives no way to set them, so each starts null.
 */
package cn.teltanex.storeboss.order.entity;

public class YdComment {
	
	private String content;
	
	private String rank;
	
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
