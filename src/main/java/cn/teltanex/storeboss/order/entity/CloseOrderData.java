/*
 * Wraps one ReviewOrderDetail under reviewOrderDetail, which starts null.
 */
package cn.teltanex.storeboss.order.entity;

public class CloseOrderData {

	public ReviewOrderDetail reviewOrderDetail;

}
