/*
 * Order-confirmation summary that keeps count, price and discount figures as strings, together
 * with the cart lines.
 */
package cn.teltanex.storeboss.order.entity;

import java.util.List;

public class ConfirmOrderData {
	
	public String num;//购物车商品数量
	public String finalPrice;//不享受优惠的商品金额
	public String cutPrice;//满减促销
	public String isBussiness;
	public String goodsCutPrice;//商品优惠
	public String totalPrice;
	public String salePrice;
	public List<CartList> cartList;
	
	/**
	 * Every string field starts empty, but cartList is not set here and stays null until assigned.
	 */
	public ConfirmOrderData(){
		num="";//购物车商品数量
		finalPrice="";//不享受优惠的商品金额
		cutPrice="";//满减促销
		isBussiness="";
		goodsCutPrice="";//商品优惠
		totalPrice="";	
		salePrice="";
	}

}
