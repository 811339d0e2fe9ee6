/*
 * Plain holder with public fields, filled from the reply as strings.
 */
package cn.teltanex.storeboss.income.entity;

/**
 * One bank of the bank picker: its name and the id sent when binding.
 */
public class BankEntity {
	public String bankId;
	public String bankName;
}
