/*
 * Wraps a single COrderDetaiEntity under orderInfo, which starts null.
 */
package cn.teltanex.storeboss.order.entity;

public class COrderDetailEntityData {

	public COrderDetaiEntity orderInfo;

}
