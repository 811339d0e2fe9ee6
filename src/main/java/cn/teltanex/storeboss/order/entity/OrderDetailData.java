/*
 * Pairs a getter-only OrderInfo with a public Refund; both start null.
 */
package cn.teltanex.storeboss.order.entity;

public class OrderDetailData {
	
	private OrderInfo orderInfo;
	
	public Refund refund;

	public OrderInfo getOrderInfo() {
		return orderInfo;
	}

}
