/*
 * Pick-up order row holding ids, time, counts, status, goods details and ticket fields as public
 * strings.
 */
package cn.teltanex.storeboss.order.entity;

public class OrderList {

	public String orderId;
	public String addTime;
	public String orderSn;
	public String goodsNum;
	public String validNum;
	public String status;
	public String cnName;
	public String pack;
	public String companyName;
	public String ticketPath;
	public String ticketConfirm;

	/**
	 * Every field, orderId included, starts as an empty string rather than null.
	 */
	public OrderList() {
		addTime = "";
		orderSn = "";
		goodsNum = "";
		validNum = "";
		status = "";
		cnName = "";
		pack = "";
		companyName = "";
		ticketPath = "";
		ticketConfirm = "";
		orderId = "";
	}

}
