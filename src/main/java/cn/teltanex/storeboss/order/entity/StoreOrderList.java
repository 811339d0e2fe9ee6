/*
 * Pairs a getter-only order list, null by default, with a title that starts empty.
 */
package cn.teltanex.storeboss.order.entity;

import java.util.List;

public class StoreOrderList {
	
	private List<StoreOrderItem> orderList;   //所有订单的列表
	
	public String title;
	
	public StoreOrderList(){
		
		title="";
	}

	public List<StoreOrderItem> getOrderList() {
		return orderList;
	}

}
