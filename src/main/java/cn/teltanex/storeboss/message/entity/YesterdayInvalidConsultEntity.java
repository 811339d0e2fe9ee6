/*
 * A nickname, date and reason for one invalid consultation, each a String exposed through a getter
 * and never set by this class.
 */
package cn.teltanex.storeboss.message.entity;

/**
 * One invalid consultation of yesterday's list.
 */
public class YesterdayInvalidConsultEntity {

	private String nickname;
	private String date;
	private String reason;

	public String getNickname() {
		return nickname;
	}

	public String getDate() {
		return date;
	}

	public String getReason() {
		return reason;
	}

}
