/*
 * Range bounds and rate stay strings as received; nothing here parses them.
 */
package cn.teltanex.storeboss.income.entity;

/**
 * One service fee tier: amount range and rate in percent.
 */
public class PrizeList {
	public String minAmount;
	public String maxAmount;
	public String proportion;
}
