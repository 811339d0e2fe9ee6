/*
 * Seven public string fields describe one goods item; each is null until assigned.
 */
package cn.teltanex.storeboss.order.entity;

//商品验证
public class CheckGoodsInfo {
	
	public String goodsId;
	public String third_key;
	public String cnName;
	public String pack;
	public String companyName;
	public String goodsPrice;
	public String storage;

}
