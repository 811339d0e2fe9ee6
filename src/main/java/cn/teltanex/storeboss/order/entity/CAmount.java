/*
 * Holds one goods entry as five public string fields, all null until assigned.
 */
package cn.teltanex.storeboss.order.entity;

public class CAmount {
	
	public String companyName;
	public String goodsName;
	public String pack;
	public String goodsNum;
	public String goodsPath;

}
