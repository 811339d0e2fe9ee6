/*
 * One fan row holding an id, name, avatar, date and the group letter the class comment describes;
 * all values are Strings with getters only, so they are read as given and never changed here.
 */
package cn.teltanex.storeboss.message.entity;

/**
 * One fan of the fans list; group is the first letter of the name, "#" for others.
 */
public class StoreFans {

	private String uid;
	private String nickname;
	private String avatar;
	private String date;
	private String group;

	public String getUid() {
		return uid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getDate() {
		return date;
	}

	public String getGroup() {
		return group;
	}

}
