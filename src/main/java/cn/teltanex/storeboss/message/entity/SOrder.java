/*
 * Holds one order carried inside a chat message. Every value is kept as a String exactly as it
 * arrives, including prices such as totalPrice and orderSubsidy and the time orderTime, so any
 * number or date parsing falls to the code that reads them. The class has getters only, with no
 * setters or constructor, so the fields are filled only by something that writes them directly,
 * such as reflective JSON binding.
 */
package cn.teltanex.storeboss.message.entity;

/**
 * The order a chat message carries, as the message JSON holds it.
 */
public class SOrder {

	private String orderId;
	private String orderSn;
	private String orderStatus;
	private String cUserType;
	private String orderType;
	private String orderText;
	private String orderTime;
	private String orderTitle;
	private String totalPrice;
	private String orderSubsidy;
	private String orderReceiverName;
	private String orderReceiverPhone;
	private String orderPayType;
	private String orderStore;
	private String orderEmployee;
	private String orderCloseReason;
	private String orderCheckDetail;

	public String getOrderId() {
		return orderId;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	/**
	 * The getter keeps the lowercase c of the field name cUserType, so a bean-style reader maps it
	 * to that field.
	 */
	public String getcUserType() {
		return cUserType;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getOrderText() {
		return orderText;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getOrderTitle() {
		return orderTitle;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getOrderSubsidy() {
		return orderSubsidy;
	}

	public String getOrderReceiverName() {
		return orderReceiverName;
	}

	public String getOrderReceiverPhone() {
		return orderReceiverPhone;
	}

	public String getOrderPayType() {
		return orderPayType;
	}

	public String getOrderStore() {
		return orderStore;
	}

	public String getOrderEmployee() {
		return orderEmployee;
	}

	public String getOrderCloseReason() {
		return orderCloseReason;
	}

	public String getOrderCheckDetail() {
		return orderCheckDetail;
	}

}
