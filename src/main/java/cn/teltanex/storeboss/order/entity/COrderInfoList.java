/*
 * Serializable wrapper around a list of COrderInfo summaries; the list starts null.
 */
package cn.teltanex.storeboss.order.entity;

import java.io.Serializable;
import java.util.List;

public class COrderInfoList implements Serializable {

	public List<COrderInfo> orderList;

}
