/*
 * Wraps a public list of CAmount entries; the list starts null.
 */
package cn.teltanex.storeboss.order.entity;

import java.util.List;

public class CAmountData {
	
	public List<CAmount> incomeList;

}
