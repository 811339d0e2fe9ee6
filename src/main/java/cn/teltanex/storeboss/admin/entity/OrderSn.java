/*
 * Wraps a single orderSn string, empty by default, with no accessors.
 */
package cn.teltanex.storeboss.admin.entity;

/**
 * name：订单流水号JavaBean类
 */
public class OrderSn {

	public String orderSn = "";
	
}
