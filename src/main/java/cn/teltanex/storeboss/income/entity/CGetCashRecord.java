/*
 * All fields stay strings as received; money, taxMoney and lastMoney are never parsed here.
 */
package cn.teltanex.storeboss.income.entity;

/**
 * One withdrawal: amount, fee and amount paid, bank card and status ("0" received, "1" paying,
 * "2" failed).
 */
public class CGetCashRecord {
	public String withdrawId;
	public String money;
	public String taxMoney;
	public String lastMoney;
	public String date;
	public String bankName;
	public String account;
	public String status;
}
