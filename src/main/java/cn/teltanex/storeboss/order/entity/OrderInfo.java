/*
 * Full order detail: identity, status, store, buyer contact and address, delivery, price and
 * discount figures, handler details, and its DrugInfo lines. Fields come in two kinds: public
 * strings that start as empty strings, and private fields that start null and are read through
 * getters. Only goodsSalePrice, complainInfo and goodsNum have setters, and no constructor sets
 * the other private values. Callers must therefore null-check values from the getters, while the
 * public fields read as empty unless a caller assigns null.
 */
package cn.teltanex.storeboss.order.entity;

import java.util.List;

public class OrderInfo {
	
	public String orderType = "";
	
	public String payStatus = "";
	
	private String orderId;
	
	private String orderSn;
		
	private String orderStatus;
	
	/**
	 * This public text is kept apart from the private orderStatus; setting one never changes the
	 * other.
	 */
	public String orderStatusContent = "";
	
	private String orderTime;
	
	public String isReminder = "";
	
	private String storeId;
	
	private String storeType;
	
	private String storeName;
	
	private String userName;
	
	private String address;
	
	public String isExpress = "";
	
	private String cellPhone;
	
	private String deliverPrice;
	
	private String deliverName;
	
	/**
	 * goodsPrice, totalPrice and goodsSalePrice are independent values, and nothing here derives
	 * one from another.
	 */
	private String goodsPrice;
	
	private String totalPrice;
	
	public String dmName = "";
	
	public String dmMobile = "";
	
	private String exchangePrice;
	
	private String redId;
	
	private String voucherPrice;
	
	private String allowance;
	
	private String discountKim;
	
	private String servicePhone;
		
	/**
	 * fullCutPrice and shippingMinusPrice are public and start empty, while exchangePrice,
	 * voucherPrice, allowance and userAllowance are private and start null, so the check for a
	 * missing discount depends on the field.
	 */
	public String fullCutPrice = "";
	
	public String shippingMinusPrice = "";
	
	private String handleId;

	private String handleName;

	private String handleType;

	private String handleAvatar;

	private String finishedTime;

	private String userAllowance;

	private String isShow;

	private String goodsSalePrice;

	private String complainInfo;

	private String goodsNum;
	
	/**
	 * This list starts null and has no setter; getDrugList returns this same reference, so changes
	 * a caller makes to it change the order's list.
	 */
	private List<DrugInfo> drugList;
	
	public String getRedId() {
		return redId;
	}

	public String getDiscountKim() {
		return discountKim;
	}

	public String getIsShow() {
		return isShow;
	}

	public String getUserAllowance() {
		return userAllowance;
	}

	public String getAllowance() {
		return allowance;
	}

	public String getFinishedTime() {
		return finishedTime;
	}

	public String getHandleAvatar() {
		return handleAvatar;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getStoreId() {
		return storeId;
	}

	public String getStoreType() {
		return storeType;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getUserName() {
		return userName;
	}

	public String getAddress() {
		return address;
	}

	public String getCellPhone() {
		return cellPhone;
	}

	public String getDeliverPrice() {
		return deliverPrice;
	}

	public String getDeliverName() {
		return deliverName;
	}

	public String getGoodsPrice() {
		return goodsPrice;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getHandleId() {
		return handleId;
	}


	public String getHandleName() {
		return handleName;
	}


	public String getHandleType() {
		return handleType;
	}

	public String getServicePhone() {
		return servicePhone;
	}

	public List<DrugInfo> getDrugList() {
		return drugList;
	}

	public String getExchangePrice() {
		return exchangePrice;
	}

	public String getVoucherPrice() {
		return voucherPrice;
	}

	public String getGoodsSalePrice() {
		return goodsSalePrice;
	}

	/**
	 * Replaces only the sale price; goodsPrice and totalPrice stay as they were.
	 */
	public void setGoodsSalePrice(String goodsSalePrice) {
		this.goodsSalePrice = goodsSalePrice;
	}

	public String getComplainInfo() {
		return complainInfo;
	}

	public void setComplainInfo(String complainInfo) {
		this.complainInfo = complainInfo;
	}

	public String getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}

}
