/*
 * Goods record made of public string fields, all null by default, plus a checked flag that starts
 * false.
 */
package cn.teltanex.storeboss.order.entity;

public class GoodList {

	public String checkId;
	public String thirdKey;
	public String cnName;
	public String pack;
	public String companyName;
	public String goodsPrice;
	public String storage;
	public String status;
	public String addtime;
	public String type;
	public String updated;
	public String realname;
	public boolean checked;
}
