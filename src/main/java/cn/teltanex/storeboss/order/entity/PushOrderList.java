package cn.teltanex.storeboss.order.entity;

import java.util.List;

public class PushOrderList {

	public String orderId;// 订单ID
	public String addTime;// 提货时间
	/**
	 * Null until assigned; there is no empty default list.
	 */
	public List<PushGoodsList> pushGoodsList;
	public String payType;// s1-客户自提， s2-第三方配送
	public String ticketPath;// 凭证
	public String ticketConfirm;// 0-未确认，1-已确认

}
