/*
 * Wraps the list of ExpressInfo carriers under shippingList, which is null by default.
 */
package cn.teltanex.storeboss.order.entity;

import java.util.List;

public class ExpressList {

	public List<ExpressInfo> shippingList;

}
