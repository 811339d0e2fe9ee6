/*
 * Public string fields; amount is parsed when the income total is added up.
 */
package cn.teltanex.storeboss.income.entity;

/**
 * Another income row (rewards, subsidies).
 */
public class OtherLog {
	public String headerUrl;
	public String title;
	public String description;
	public String amount;
}
