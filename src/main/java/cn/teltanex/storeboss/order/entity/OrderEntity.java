/*
 * Pairs an order id with a phone number, both public strings that start null.
 */
package cn.teltanex.storeboss.order.entity;

public class OrderEntity {
	
	public String orderId;
	
	public String telphone;

}
