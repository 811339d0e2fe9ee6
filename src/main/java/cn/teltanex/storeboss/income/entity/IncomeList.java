/*
 * Public string fields; amount is parsed as a float when the income list adds up its total.
 */
package cn.teltanex.storeboss.income.entity;

/**
 * An order's income row.
 */
public class IncomeList {
	public String headerUrl;
	public String userName;
	public String title;
	public String orderNumber;
	public String description;
	public String amount;
}
