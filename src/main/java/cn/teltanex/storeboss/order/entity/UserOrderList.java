/*
 * Wraps a list of OrderItem that is public and also returned by getOrderList; the list starts
 * null.
 */
package cn.teltanex.storeboss.order.entity;

import java.util.List;

public class UserOrderList {
	
	public List<OrderItem> orderList;   //所有订单的列表

	public List<OrderItem> getOrderList() {
		return orderList;
	}

	
}
