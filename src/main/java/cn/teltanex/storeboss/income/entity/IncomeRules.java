/*
 * limitPrice and the tier fields stay strings; prizeList holds the tiers as sent.
 */
package cn.teltanex.storeboss.income.entity;

import java.util.List;

/**
 * Reply of the order subsidy rules.
 */
public class IncomeRules {
	public String limitPrice;
	public String description;
	public List<PrizeList> prizeList;
}
