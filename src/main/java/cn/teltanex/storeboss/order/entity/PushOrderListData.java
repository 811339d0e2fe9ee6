/*
 * Holds pick-up orders and plain order rows as two lists, both null by default.
 */
package cn.teltanex.storeboss.order.entity;

import java.util.List;

public class PushOrderListData {

	public List<PushOrderList> pushOrderList;
	public List<OrderList> orderList;

}
