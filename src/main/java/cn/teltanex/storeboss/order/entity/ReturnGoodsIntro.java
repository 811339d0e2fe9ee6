/*
 * Money and payment strings that are exposed only through getters; both start null.
 */
package cn.teltanex.storeboss.order.entity;

public class ReturnGoodsIntro {
	
	private String money;
	
	private String payment;

	public String getMoney() {
		return money;
	}

	public String getPayment() {
		return payment;
	}

}
