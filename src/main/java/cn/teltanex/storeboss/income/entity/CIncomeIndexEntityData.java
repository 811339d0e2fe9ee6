/*
 * Wraps the income index reply under the field moneyIndex.
 */
package cn.teltanex.storeboss.income.entity;

/**
 * Reply of the income index.
 */
public class CIncomeIndexEntityData {
	public CIncomeIndexEntity moneyIndex;
}
