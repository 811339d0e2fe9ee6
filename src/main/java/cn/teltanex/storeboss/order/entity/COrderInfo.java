/*
 * Serializable order summary made of public string fields, all null until assigned.
 */
package cn.teltanex.storeboss.order.entity;

import java.io.Serializable;

public class COrderInfo implements Serializable{
	
	public String orderId;
	public String orderSn;
	public String returnState;
	public String storeName;
	public String orderPrice;
	public String orderTime;
	
	public String shippingTime;
	
	public String orderStatus;
	public String operatorName;
	public String orderGoodsNum;
	
	/**
	 * orderStatus and returnState are the only fields with setters; the other fields are read and
	 * written directly.
	 */
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setReturnState(String returnState) {
		this.returnState = returnState;
	}

}
