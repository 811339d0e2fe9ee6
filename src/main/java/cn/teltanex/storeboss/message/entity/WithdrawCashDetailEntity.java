/*
 * Holds the details of one withdrawal as six independent String fields with plain getters and
 * setters. Nothing is parsed or validated, so the amount, date and time keep whatever text was
 * set, and each field is null until its setter runs.
 */
package cn.teltanex.storeboss.message.entity;

public class WithdrawCashDetailEntity {

	private String account;
	private String alipay;
	/**
	 * The date and the time are kept in separate fields, and this class never combines or compares
	 * them.
	 */
	private String withdrawDate;
	private String withdrawMoney;
	private String withdrawTime;
	private String text;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getAlipay() {
		return alipay;
	}

	public void setAlipay(String alipay) {
		this.alipay = alipay;
	}

	public String getWithdrawDate() {
		return withdrawDate;
	}

	public void setWithdrawDate(String withdrawDate) {
		this.withdrawDate = withdrawDate;
	}

	public String getWithdrawMoney() {
		return withdrawMoney;
	}

	public void setWithdrawMoney(String withdrawMoney) {
		this.withdrawMoney = withdrawMoney;
	}

	public String getWithdrawTime() {
		return withdrawTime;
	}

	public void setWithdrawTime(String withdrawTime) {
		this.withdrawTime = withdrawTime;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
