/*
 * One withdrawal record whose type and status are String codes compared as text, as the class
 * comment lists; money, date and reason stay unparsed Strings, read-only through getters.
 */
package cn.teltanex.storeboss.message.entity;

/**
 * One withdrawal record of the record list: type "2" is a bank card, status "0" pending.
 */
public class WithdrawCashRecordEntity {

	private String type;
	private String money;
	private String date;
	private String status;
	private String reason;

	public String getType() {
		return type;
	}

	public String getMoney() {
		return money;
	}

	public String getDate() {
		return date;
	}

	public String getStatus() {
		return status;
	}

	public String getReason() {
		return reason;
	}

}
