/*
 * One store order row: flags, buyer, time, status, price and amount strings, plus its DrugInfo
 * lines. The constructor sets every string field to an empty string, private and public alike.
 * drugList is private, has only a getter and stays null, so check it before iterating.
 */
package cn.teltanex.storeboss.order.entity;

import java.util.List;

public class StoreOrderItem {
	
	public String isComment;//是否评价
	
	public String isDelete;//是否删除
	
	public String isExpress;//是否快递订单
	
	private List<DrugInfo>drugList;//订单详情列表
	
	private String orderId;
	
	private String orderTime;
	
	private String orderStatus;
	
	private String userName;
	
	private String userPhone;
	
	/**
	 * orderPrice is held apart from goodsAmount and payAmount, and nothing here computes any of
	 * them from the others.
	 */
	private String orderPrice;
	
	public String goodsNum;
	
	public String orderType;
	
	public String orderSn;
	
	public String goodsAmount;//商品总价  (满减前)
	
	public String payAmount;//实付金额 (满减后)
	
	public StoreOrderItem(){
		
		orderId="";
		orderTime="";
		orderStatus="";
		userName="";
		orderPrice="";
		isComment="";
		isDelete="";
		goodsNum="";
		userPhone="";
		isExpress="";
		orderType="";
		orderSn="";
		goodsAmount="";
		payAmount="";
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public String getOrderPrice() {
		return orderPrice;
	}

	public String getGoodsAmount() {
		return goodsAmount;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public List<DrugInfo> getDrugList() {
		return drugList;
	}

}
