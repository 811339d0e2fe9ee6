/*
 * Pairs a status name with an order type, both set by the constructor.
 */
package cn.teltanex.storeboss.order.entity;

public class OrderState {

	public String statusName;
	public String orderType;

	public OrderState(String statusName, String orderType) {
		this.statusName = statusName;
		this.orderType = orderType;
	}

}
