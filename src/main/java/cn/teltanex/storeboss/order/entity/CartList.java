/*
 * One shopping-cart line: ids, name, pack, price, quantity, picture, type, storage, cut price and
 * company, all as public strings.
 */
package cn.teltanex.storeboss.order.entity;

public class CartList {
	
	public String cartId;//购物车
	public String goodsId;
	public String drugId;
	public String drugName;
	public String pack;
	public String drugPrice;
	public String drugNum;
	public String drugPic;
	public String goodsType;
	public String storage;
	public String goodsCutPrice;
	public String companyName;
	
	/**
	 * Every field starts as an empty string, so a new cart line holds no null values.
	 */
	public CartList(){
		cartId="";//购物车
		goodsId="";
		drugId="";
		drugName="";
		pack="";
		drugPrice="";
		drugNum="";
		drugPic="";
		goodsType="";
		storage="";
		goodsCutPrice="";
		companyName="";
	}
	
	/**
	 * drugNum and goodsCutPrice are the only fields with setters; every other field is assigned
	 * directly.
	 */
	public void setDrugNum(String drugNum) {
		this.drugNum = drugNum;
	}

	public void setGoodsCutPrice(String goodsCutPrice) {
		this.goodsCutPrice = goodsCutPrice;
	}
	
	
	
}
