/*
 * Wraps the bank list reply as a public list of BankEntity.
 */
package cn.teltanex.storeboss.income.entity;

import java.util.List;

/**
 * Reply of the bank list.
 */
public class BankEntityListData {
	public List<BankEntity> bankList;
}
