/*
 * Pairs a shipping id with an express carrier name, both as public strings.
 */
package cn.teltanex.storeboss.order.entity;

public class ExpressInfo {

	public String shippingId;// "shipping_id": "1",
	public String express;// "express": "顺丰",

}
