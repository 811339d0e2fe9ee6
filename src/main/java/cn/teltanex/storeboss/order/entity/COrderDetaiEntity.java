/*
 * Holds one order's detail: header strings such as status, buyer contact, address, shipping and
 * price figures, plus its list of CGoodInfo lines. The constructor sets every string field to an
 * empty string, so none reads as null. drugList is not set there and stays null, so check or
 * assign it before iterating.
 */
package cn.teltanex.storeboss.order.entity;

import java.util.List;

public class COrderDetaiEntity {
	
	public String orderId;
	public String orderSn;
	public String orderTime;
	public String shippingTime;
	public String storeName;
	public String orderStatus;
	public String userName;
	public String cellPhone;
	public String area_info;
	public String address;
	public String shippingName;
	public String shippingCode;
	public String operatorName;
	public String goodsPrice;
	public String payAmount;
	public String fullCutPrice;
	public String salePrice;
	public String returnState;
	public String totalDrugNum;
	public List<CGoodInfo> drugList;

	public COrderDetaiEntity(){
		orderId="";
		orderSn="";
		orderTime="";
		shippingTime="";
		storeName="";
		orderStatus="";
		userName="";
		cellPhone="";
		area_info="";
		address="";
		shippingName="";
		shippingCode="";
		operatorName="";
		goodsPrice="";
		payAmount="";
		fullCutPrice="";
		salePrice="";
		returnState="";
		totalDrugNum="";
	}
}
