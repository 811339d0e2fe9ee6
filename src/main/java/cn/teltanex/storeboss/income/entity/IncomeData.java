/*
 * The four income lists are kept apart here; AllOrderIncomeFragment merges them in the order
 * incomeList, otherLog, scanGoodsList, ybList.
 */
package cn.teltanex.storeboss.income.entity;

import java.util.List;

/**
 * Reply of the order income list: the store's employees, then the income rows by kind.
 */
public class IncomeData {
	public List<UserList> userList;
	public List<IncomeList> incomeList;
	public List<OtherLog> otherLog;
	public List<ScanGoodsList> scanGoodsList;
	public List<YBList> ybList;
}
