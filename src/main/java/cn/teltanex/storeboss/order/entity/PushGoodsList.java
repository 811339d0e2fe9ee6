/*
 * Goods line for a pick-up order: name, pack, company, count and price, all as strings.
 */
package cn.teltanex.storeboss.order.entity;

public class PushGoodsList {

	public String cnName;
	public String pack;
	public String companyName;
	public String goodsNum;
	public String price;// 实际提货价格

}
