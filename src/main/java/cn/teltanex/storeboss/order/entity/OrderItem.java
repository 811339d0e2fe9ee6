/*
 * Order summary for list display. Its id, number, store, time, price, count and flag strings start
 * empty, and drugList starts as an empty ArrayList, so a new instance can be iterated without a
 * null check. drugList is public, so a caller can still replace it with null.
 */
package cn.teltanex.storeboss.order.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通订单
 */
public class OrderItem {
	
	public String orderId = "";
	
	public String orderSn = "";
	
	/**
	 * orderStatus is the only private field and is reached only through getOrderStatus and
	 * setOrderStatus.
	 */
	private String orderStatus = "";
	
	public String storeName = "";
	
	public String orderTime = "";
	
	public String orderPrice = "";
	
	public String goodsNum = "";
	
	public String isComment = "";
	
	public String isDelete = "";
	
	public List<DrugInfo> drugList;
	
	public OrderItem(){
		
		drugList = new ArrayList<DrugInfo>();
	}

	public List<DrugInfo> getDrugList() {
		return drugList;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getOrderPrice() {
		return orderPrice;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

}
