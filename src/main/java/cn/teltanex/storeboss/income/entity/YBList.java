/*
 * Public string fields; amount is parsed when the income total is added up.
 */
package cn.teltanex.storeboss.income.entity;

/**
 * The income of a medical insurance purchase.
 */
public class YBList {
	public String picPath;
	public String goodsCode;
	public String cnName;
	public String description;
	public String amount;
}
