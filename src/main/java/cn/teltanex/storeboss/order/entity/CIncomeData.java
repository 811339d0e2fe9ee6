/*
 * Pairs an income list, null by default, with a total price that starts empty.
 */
package cn.teltanex.storeboss.order.entity;

import java.util.List;

public class CIncomeData {

	public String totalPrice = "";
	public List<CIncome> incomeList;

}
